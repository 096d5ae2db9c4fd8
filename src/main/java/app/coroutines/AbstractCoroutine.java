/*
 * Turns a continuation's resume into job completion. resumeWith wraps the value as a completion
 * state and offers it to tryMakeCompleting against the current state. A retry symbol loops, and an
 * already-completing symbol throws. Waiting for children returns at once; any other result goes to
 * onCompletionStateUpdated, which calls afterCompletion.
 */
package app.coroutines;

public abstract class AbstractCoroutine<T> extends JobSupport implements coroutines.Continuation<T> {

  @Override
  public final boolean isActive() {
    return super.isActive();
  }

  @Override
  public final coroutines.CoroutineContext getContext() {
    return null;
  }

  @Override
  public final void resumeWith(Object obj) {
    Object state = CompletionState.toState(obj, null);
    Object result;
    // Each pass rereads getState(), so a retry after a concurrent state change works against the
    // latest state.
    do {
      result = tryMakeCompleting(getState(), state);
      if (result == JobSymbols.COMPLETING_ALREADY) {
        // An exceptional state's cause is attached to the error, so the rejected failure is not
        // lost.
        throw new IllegalStateException(
          "Job " + this + " is already complete or completing, " + "but is being completed with " + state,
          state instanceof CompletedExceptionally ? ((CompletedExceptionally) state).cause : null);
      }
    } while (result == JobSymbols.COMPLETING_RETRY);

    // Here afterCompletion is not called from this path.
    if (result == JobSymbols.COMPLETING_WAITING_CHILDREN) {
      return;
    }
    onCompletionStateUpdated(result);
  }

  public void onCompletionStateUpdated(Object obj) {
    afterCompletion(obj);
  }

  @Override
  public final void handleOnCompletionException(Throwable th) {
    kotlinx.CoroutineExceptionHandlerKt.handleCoroutineException(null, th);
  }

  @Override
  public final String nameString() {
    return super.nameString();
  }

  @Override
  public final String cancellationExceptionMessage() {
    return getClass().getSimpleName() + " was cancelled";
  }

  @Override
  public final void onCompletionInternal(Object obj) {
  }
}
