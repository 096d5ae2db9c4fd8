package app.coroutines;

import java.util.concurrent.CancellationException;

/**
 * Coroutine context element; look it up with the shared Job.Key.KEY instance.
 */
public interface Job extends x9.f_2.a_2 {

  boolean isActive();

  CancellationException getCancellationException();
  void cancelInternal(CancellationException cancellationException);

  // Key for Job in the coroutine context
  static final class Key implements x9.f_2.b_2<Job> {
    public static final Key KEY = new Key();
  }
}
