package app.coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * The state machine of a job: its state is an Incomplete while it runs and the final result once
 * it completes.
 */
public class JobSupport {
  private volatile Object _state = JobSymbols.REMOVED;
  static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(JobSupport.class, Object.class, "_state");

  public final Object getState() {
    return _state;
  }

  public boolean isActive() {
    Object state = getState();
    return state instanceof Incomplete && ((Incomplete) state).isActive();
  }

  /**
   * Moves the job from state to update. Gives COMPLETING_ALREADY when the job is already complete and
   * COMPLETING_RETRY when the state changed meanwhile; else update, after a JobNode that was the state
   * has been told the cause.
   */
  public final Object tryMakeCompleting(Object state, Object update) {
    if (!(state instanceof Incomplete)) {
      return JobSymbols.COMPLETING_ALREADY;
    }
    if (!STATE_UPDATER.compareAndSet(this, state, update)) {
      return JobSymbols.COMPLETING_RETRY;
    }
    onCompletionInternal(update);
    if (state instanceof JobNode) {
      try {
        ((JobNode) state).onCancellation(update instanceof CompletedExceptionally ? ((CompletedExceptionally) update).cause : null);
      } catch (Throwable th) {
        handleOnCompletionException(new CoroutineStackException("Exception in completion handler " + state + " for " + this, th));
      }
    }
    return update;
  }

  /**
   * Completes the job with the cause; false when it was already complete.
   */
  public final boolean cancelImpl(Throwable cause) {
    Object result;
    do {
      result = tryMakeCompleting(getState(), new CompletedExceptionally(cause));
      if (result == JobSymbols.COMPLETING_ALREADY) {
        return false;
      }
    } while (result == JobSymbols.COMPLETING_RETRY);
    afterCompletion(result);
    return true;
  }

  public String nameString() {
    return getClass().getSimpleName();
  }

  public String cancellationExceptionMessage() {
    return "Job was cancelled";
  }

  public void handleOnCompletionException(Throwable th) {
    if (th instanceof RuntimeException) {
      throw (RuntimeException) th;
    }
    if (th instanceof Error) {
      throw (Error) th;
    }
    throw new RuntimeException(th);
  }

  public void onCompletionInternal(Object obj) {
  }

  public void afterCompletion(Object obj) {
  }
}
