/*
 * Click handler that shares the current image through a chooser. The file at imagePath becomes a
 * content URI from the app's FileProvider and is sent as the stream of a send intent.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.talvirel.hqstorysaverandvideodownloader.Android10.activity.ImageView10;

import java.io.File;

public final class ShareClickListener implements View.OnClickListener {
  public final ImageView10 imageView;
@Override
public final void onClick(View view) {
    String path = imageView.imagePath;
    var shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("image/jpg");
    
    File imageFile = new File(path);
    // The authority is the package name plus .provider; getUriForFile throws
    // IllegalArgumentException if no provider with that authority covers the file.
    Uri imageUri = FileProvider.getUriForFile(imageView, imageView.getPackageName() + ".provider", imageFile);
    
    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
    
    imageView.startActivity(Intent.createChooser(shareIntent, "Share via"));
  }
public ShareClickListener(ImageView10 imageView) {
    this.imageView = imageView;
  }
}
