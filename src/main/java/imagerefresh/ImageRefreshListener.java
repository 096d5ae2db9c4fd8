/*
 * Pull-to-refresh handler for StatusImagesFragment. It reloads the statuses through the fragment,
 * then turns the fragment's spinner off.
 */
package imagerefresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.status2.StatusImagesFragment;

/**
 * Pull-to-refresh reloads the image statuses and stops the spinner.
 */
public final class ImageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final StatusImagesFragment fragment;

    public ImageRefreshListener(StatusImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.loadStatuses();
        // The spinner is stopped as soon as loadStatuses returns.
        this.fragment.swipeRefresh.setRefreshing(false);
    }
}
