package app.coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * The state machine of a job: its state is an Incomplete while it runs and the final result once
 * it completes.
 */
public class g0_2 {
  private volatile Object _state = JobSymbols.REMOVED;
  static final AtomicReferenceFieldUpdater o = AtomicReferenceFieldUpdater.newUpdater(g0_2.class, Object.class, "_state");

  public final Object p() {
    return _state;
  }

  public boolean a() {
    Object state = p();
    return state instanceof Incomplete && ((Incomplete) state).isActive();
  }

  /**
   * Moves the job from state to update. Gives COMPLETING_ALREADY when the job is already complete and
   * COMPLETING_RETRY when the state changed meanwhile; else update, after a JobNode that was the state
   * has been told the cause.
   */
  public final Object A(Object state, Object update) {
    if (!(state instanceof Incomplete)) {
      return JobSymbols.COMPLETING_ALREADY;
    }
    if (!o.compareAndSet(this, state, update)) {
      return JobSymbols.COMPLETING_RETRY;
    }
    w(update);
    if (state instanceof JobNode) {
      try {
        ((JobNode) state).onCancellation(update instanceof CompletedExceptionally ? ((CompletedExceptionally) update).cause : null);
      } catch (Throwable th) {
        r(new CoroutineStackException("Exception in completion handler " + state + " for " + this, th));
      }
    }
    return update;
  }

  /**
   * Completes the job with the cause; false when it was already complete.
   */
  public final boolean f(Throwable cause) {
    Object result;
    do {
      result = A(p(), new CompletedExceptionally(cause));
      if (result == JobSymbols.COMPLETING_ALREADY) {
        return false;
      }
    } while (result == JobSymbols.COMPLETING_RETRY);
    e(result);
    return true;
  }

  public String t() {
    return getClass().getSimpleName();
  }

  public String i() {
    return "Job was cancelled";
  }

  public void r(Throwable th) {
    if (th instanceof RuntimeException) {
      throw (RuntimeException) th;
    }
    if (th instanceof Error) {
      throw (Error) th;
    }
    throw new RuntimeException(th);
  }

  public void w(Object obj) {
  }

  public void e(Object obj) {
  }
}
