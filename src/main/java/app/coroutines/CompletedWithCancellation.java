/*
 * Pairs a result with the callback to run on cancellation; two instances are equal when both
 * fields are equal.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CompletedWithCancellation {

  public final Object result;
  public final Function1<Throwable, Unit> onCancellation;
  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CompletedWithCancellation)) {
      return false;
    }
    CompletedWithCancellation that = (CompletedWithCancellation) other;
    return Intrinsics.areEqual(this.result, that.result) &&
           Intrinsics.areEqual(this.onCancellation, that.onCancellation);
  }
  @Override
  public final int hashCode() {
    // Combines the hashes as result times 31 plus callback, where a null result contributes 0;
    // e.g. result hash 2 and callback hash 5 give 67.
    int resultHash = (result == null) ? 0 : result.hashCode();
    return (resultHash * 31) + onCancellation.hashCode();
  }
  @Override
  public final String toString() {
    return "CompletedWithCancellation(result=" + result + ", onCancellation=" + onCancellation + ')';
  }
  public CompletedWithCancellation(Object result, Function1<? super Throwable, Unit> onCancellation) {
    this.result = result;
    // The unchecked cast narrows the wildcard type so the stored callback can be invoked with a
    // Throwable.
    this.onCancellation = (Function1<Throwable, Unit>) onCancellation;
  }
}
