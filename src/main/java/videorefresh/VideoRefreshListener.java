/*
 * Pull-to-refresh handler for VideoStatusFragment. It reloads the statuses, then turns off the
 * fragment's spinner.
 */
package videorefresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.status2.VideoStatusFragment;

/**
 * Pull-to-refresh reloads the video statuses and stops the spinner.
 */
public final class VideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VideoStatusFragment fragment;

    public VideoRefreshListener(VideoStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.loadStatuses();
        // The spinner is stopped as soon as loadStatuses returns.
        this.fragment.swipeRefresh.setRefreshing(false);
    }
}
