package app.coroutines;

/**
 * Shared handle: dispose() does nothing and childCancelled always returns false.
 */
public final class NonDisposableHandle implements DisposableHandle, ChildHandle {
  public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

  @Override // app.coroutines.DisposableHandle
  public final void dispose() {
  }

  @Override // app.coroutines.ChildHandle
  public final boolean childCancelled(Throwable th) {
    return false;
  }

  @Override
  public final String toString() {
    return "NonDisposableHandle";
  }
}
