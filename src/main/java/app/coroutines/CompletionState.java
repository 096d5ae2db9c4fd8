package app.coroutines;

import kotlin.jvm.functions.Function1;

/**
 * The state a job completes with for a given result.
 */
public final class CompletionState {

    /**
     * A Throwable becomes CompletedExceptionally; a value with an onCancellation handler is paired
     * with it; any other value stays as it is.
     */
    public static Object toState(Object result, Function1 onCancellation) {
        if (result instanceof Throwable) {
            return new CompletedExceptionally((Throwable) result);
        }
        return onCancellation != null ? new CompletedWithCancellation(result, onCancellation) : result;
    }
}
