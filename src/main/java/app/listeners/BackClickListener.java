package app.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.talvirel.hqstorysaverandvideodownloader.Android10.activity.ImageView10;

/**
 * Back button for the image screen; it calls the activity's own back handling.
 */
public final class BackClickListener implements View.OnClickListener {
  public final ImageView10 imageView;
@Override
  public final void onClick(View view) {
    ComponentActivity activity = imageView;
    int DEFAULT_INDEX = ImageView10.DEFAULT_INDEX;
    activity.onBackPressed();
  }
public BackClickListener(ImageView10 imageView) {
    this.imageView = imageView;
  }
}
