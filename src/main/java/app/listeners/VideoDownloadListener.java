/*
 * Click handler that saves the shown video. ActivityHelper.prepareSave runs first on the video
 * screen, then the file at videoPath is copied to savePath.
 */
package app.listeners;

import android.view.View;

import app.helpers.ActivityHelper;

import com.talvirel.hqstorysaverandvideodownloader.Android10.activity.VideoView10;

public final class VideoDownloadListener implements View.OnClickListener {
  public final VideoView10 videoView;
@Override
  public final void onClick(View view) {
    ActivityHelper.prepareSave(videoView);
    videoView.copyRecursively(videoView.videoPath, videoView.savePath);
  }
public VideoDownloadListener(VideoView10 videoView) {
    this.videoView = videoView;
  }
}
