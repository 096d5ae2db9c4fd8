/*
 * Shared identity markers for job completion results and states. Callers compare against them with
 * ==, as resumeWith does. REMOVED is the state that dispose writes in place of a detached single
 * node.
 */
package app.coroutines;

public final class JobSymbols {
  public static final kotlinx.Symbol COMPLETING_ALREADY = new kotlinx.Symbol("COMPLETING_ALREADY", 1);
  public static final kotlinx.Symbol COMPLETING_WAITING_CHILDREN = new kotlinx.Symbol("COMPLETING_WAITING_CHILDREN", 1);
  public static final kotlinx.Symbol COMPLETING_RETRY = new kotlinx.Symbol("COMPLETING_RETRY", 1);
  public static final kotlinx.Symbol TOO_LATE_TO_CANCEL = new kotlinx.Symbol("TOO_LATE_TO_CANCEL", 1);
  public static final kotlinx.Symbol SEALED = new kotlinx.Symbol("SEALED", 1);
  public static final Empty REMOVED = new Empty();

}
