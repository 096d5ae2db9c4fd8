package app.coroutines;

import t5.fl;

/**
 * A result paired with the handler to run if cancellation arrives.
 */
public final class CompletedWithCancellation {

  public final Object result;
  public final ca.l_2<Throwable, v9.f_2> onCancellation;
  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CompletedWithCancellation)) {
      return false;
    }
    CompletedWithCancellation that = (CompletedWithCancellation) other;
    // Two instances are equal only if they hold equal results and equal handlers.
    return fl.a(this.result, that.result) &&
           fl.a(this.onCancellation, that.onCancellation);
  }
  @Override
  public final int hashCode() {
    // A null result hashes as 0; onCancellation must be non-null here.
    int resultHash = (result == null) ? 0 : result.hashCode();
    return (resultHash * 31) + onCancellation.hashCode();
  }
  @Override
  public final String toString() {
    return "CompletedWithCancellation(result=" + result + ", onCancellation=" + onCancellation + ')';
  }
  public CompletedWithCancellation(Object result, ca.l_2<? super Throwable, v9.f_2> onCancellation) {
    this.result = result;
    this.onCancellation = (ca.l_2<Throwable, v9.f_2>) onCancellation;
  }
}
