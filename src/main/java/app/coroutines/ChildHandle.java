package app.coroutines;

public interface ChildHandle extends u_2 {
  /**
   * Each implementation decides per cause; NonDisposableHandle always returns false.
   */
  boolean childCancelled(Throwable th);
}
