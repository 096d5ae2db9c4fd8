package app.listeners;

import com.talvirel.hqstorysaverandvideodownloader.Android10.activity.MainActivity10;

/**
 * Stateless singleton whose a() does nothing; use INSTANCE.
 */
public final class NoOpCallback implements callback.VoidCallback {
 public static final NoOpCallback INSTANCE = new NoOpCallback();
@Override
  public final void onComplete() {
    int DEFAULT_INDEX = MainActivity10.DEFAULT_INDEX;
  }
}
