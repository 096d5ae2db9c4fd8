/*
 * Click handler that shares the current video through a chooser. The file at videoPath becomes a
 * content URI from the app's FileProvider and is sent as the stream of an mp4 send intent.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.talvirel.hqstorysaverandvideodownloader.Android10.activity.VideoView10;

import java.io.File;

public final class VideoShareListener implements View.OnClickListener {
  public final VideoView10 videoView;
@Override
public final void onClick(View view) {
    String path = videoView.videoPath;
    var shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("video/mp4");
    
    File videoFile = new File(path);
    // The authority is the package name plus .provider; getUriForFile throws
    // IllegalArgumentException if no provider with that authority covers the file.
    Uri videoUri = FileProvider.getUriForFile(videoView, videoView.getPackageName() + ".provider", videoFile);
    
    shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
    
    videoView.startActivity(Intent.createChooser(shareIntent, "Share via"));
  }
public VideoShareListener(VideoView10 videoView) {
    this.videoView = videoView;
  }
}
