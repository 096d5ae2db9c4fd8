/*
 * Click handler that sends any click to the video screen's onBackPressed, so the on-screen button
 * acts like back.
 */
package app.listeners;

import android.view.View;

import com.talvirel.hqstorysaverandvideodownloader.Android10.activity.VideoView10;

public final class VideoBackListener implements View.OnClickListener {
  public final VideoView10 videoView;
@Override
  public final void onClick(View view) {
    videoView.onBackPressed();
  }
public VideoBackListener(VideoView10 videoView) {
    this.videoView = videoView;
  }
}
