package app.coroutines;

/**
 * Subclasses receive the cancellation cause through onCancellation.
 */
public abstract class CancelHandler extends na.f_2 implements ca.l_2<Throwable, v9.f_2> {
  public abstract void onCancellation(Throwable cause);
}
