package app.coroutines;

/**
 * Shared handle: e() does nothing and childCancelled always returns false.
 */
public final class NonDisposableHandle implements u_2, ChildHandle {
  public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

  @Override // app.coroutines.u_2
  public final void e() {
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
