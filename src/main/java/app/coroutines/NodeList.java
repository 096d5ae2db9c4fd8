/*
 * Head of a lock-free node list that also serves as an always-active Incomplete state, returning
 * itself as its own list.
 */
package app.coroutines;

public final class NodeList extends kotlinx.LockFreeLinkedListHead implements Incomplete {
  @Override // app.coroutines.Incomplete
  public final boolean isActive() {
    return true;
  }

  @Override // app.coroutines.Incomplete
  public final NodeList getList() {
    return this;
  }

  @Override // kotlinx.LockFreeLinkedListHead
  public final String toString() {
    return super.toString();
  }
}
