/*
 * Click handler that saves the shown image. ActivityHelper.prepareSave runs first on the image
 * screen, then the file at imagePath is copied to savePath.
 */
package app.listeners;

import android.view.View;

import app.helpers.ActivityHelper;

import com.talvirel.hqstorysaverandvideodownloader.Android10.activity.ImageView10;

public final class DownloadClickListener implements View.OnClickListener {
  public final ImageView10 imageView;
@Override
  public final void onClick(View view) {
    ActivityHelper.prepareSave(imageView);
    imageView.copyRecursively(imageView.imagePath, imageView.savePath);
  }
public DownloadClickListener(ImageView10 imageView) {
    this.imageView = imageView;
  }
}
