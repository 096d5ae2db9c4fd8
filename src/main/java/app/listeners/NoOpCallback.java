package app.listeners;

/**
 * Stateless singleton whose onComplete() does nothing; use INSTANCE.
 */
public final class NoOpCallback implements callback.VoidCallback {
 public static final NoOpCallback INSTANCE = new NoOpCallback();
@Override
  public final void onComplete() {
  }
}
