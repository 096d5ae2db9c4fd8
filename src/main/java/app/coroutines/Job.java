/*
 * Context element for a cancellable unit of work, exposing activity, its cancellation exception
 * and internal cancellation, found in a context through Key.KEY.
 */
package app.coroutines;

import java.util.concurrent.CancellationException;

public interface Job extends coroutines.CoroutineContext.Element {

  boolean isActive();

  CancellationException getCancellationException();
  void cancelInternal(CancellationException cancellationException);

  // Key for Job in the coroutine context
  static final class Key implements coroutines.CoroutineContext.Key<Job> {
    public static final Key KEY = new Key();
  }
}
