package coroutines;

/**
 * Stand-in for Kotlin's kotlin.coroutines.Continuation, whose context is the CoroutineContext
 * stand-in: resumeWith(result) resumes it with a value or a Throwable.
 */
public interface Continuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
