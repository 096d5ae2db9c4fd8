package app.listeners;

import android.view.View;

import app.helpers.ActivityHelper;

import com.talvirel.hqstorysaverandvideodownloader.Android10.activity.ImageView10;

import java.util.Objects;

/**
 * Save button for the image screen.
 */
public final class DownloadClickListener implements View.OnClickListener {
  public final ImageView10 imageView;
@Override
  public final void onClick(View view) {
    ImageView10 imageView = this.imageView;
    int DEFAULT_INDEX = ImageView10.DEFAULT_INDEX;
    Objects.requireNonNull(imageView);
    // prepareSave runs before the copy from imagePath to savePath.
    ActivityHelper.prepareSave(imageView);
    imageView.copyRecursively(imageView.imagePath, imageView.savePath);
  }
public DownloadClickListener(ImageView10 imageView) {
    this.imageView = imageView;
  }
}
