/*
 * A list node that is also a Throwable-to-Unit function, with an onCancellation hook for
 * subclasses.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class CancelHandler extends kotlinx.LockFreeLinkedListNode implements Function1<Throwable, Unit> {
  public abstract void onCancellation(Throwable cause);
}
