/*
 * Pull-to-refresh handler for VideosFragment that only calls loadVideos. Unlike the two status
 * refresh listeners, it never calls setRefreshing(false) itself.
 */
package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.statusviewer.VideosFragment;

/**
 * Pull-to-refresh rescans the status folder through the fragment's loadVideos.
 */
public final class VideosRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VideosFragment fragment;

    public VideosRefreshListener(VideosFragment videosFragment) {
        this.fragment = videosFragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.loadVideos();
    }
}
