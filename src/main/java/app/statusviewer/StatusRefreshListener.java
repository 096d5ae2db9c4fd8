/*
 * Pull-to-refresh callback that reruns ImagesFragment.loadImages, which rebuilds the list and, on
 * Android 11 and later, stops the spinner.
 */
package app.statusviewer;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class StatusRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ImagesFragment fragment;

    public StatusRefreshListener(ImagesFragment imagesFragment) {
        this.fragment = imagesFragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.loadImages();
    }
}
