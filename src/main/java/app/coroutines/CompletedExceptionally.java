/*
 * Wraps a Throwable as an exceptional result, with a handled flag that starts at 0 and is changed
 * from outside only through the public atomic field updater.
 */
package app.coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class CompletedExceptionally {
  public final Throwable cause;

  /**
   * Any non-zero value means handled, as isHandled shows.
   */
  private volatile int _handled;
  public static final AtomicIntegerFieldUpdater HANDLED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally.class, "_handled");

  public CompletedExceptionally(Throwable cause) {
    this.cause = cause;
    this._handled = 0;
  }

  public final boolean isHandled() {
    return _handled != 0;
  }

  @Override
  public final String toString() {
    String className = getClass().getSimpleName();
    return className + "[" + cause + "]";
  }
}
