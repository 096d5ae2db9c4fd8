package kotlinx;

import app.coroutines.CoroutineExceptionHandler;

/**
 * Stand-in for kotlinx.coroutines' handleCoroutineException: a failure goes to the context's
 * CoroutineExceptionHandler, or else (also when that handler fails) to the current thread's
 * uncaught-exception handler.
 */
public final class CoroutineExceptionHandlerKt {
    public static void handleCoroutineException(coroutines.CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandler handler = context == null ? null : context.get(CoroutineExceptionHandler.Key.KEY);
        if (handler != null) {
            try {
                handler.handleException(context, exception);
                return;
            } catch (Exception e) {
                if (e != exception) {
                    e.addSuppressed(exception);
                }
                exception = e;
            }
        }
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
