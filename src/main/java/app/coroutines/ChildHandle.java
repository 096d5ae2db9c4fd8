/*
 * A disposable handle that can also report a child's cancellation cause.
 */
package app.coroutines;

public interface ChildHandle extends DisposableHandle {
  boolean childCancelled(Throwable th);
}
