/*
 * Click handler that sends any click to the image screen's onBackPressed, so the on-screen button
 * acts like back.
 */
package app.listeners;

import android.view.View;

import com.talvirel.hqstorysaverandvideodownloader.Android10.activity.ImageView10;

public final class BackClickListener implements View.OnClickListener {
  public final ImageView10 imageView;
@Override
  public final void onClick(View view) {
    imageView.onBackPressed();
  }
public BackClickListener(ImageView10 imageView) {
    this.imageView = imageView;
  }
}
