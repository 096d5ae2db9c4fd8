package x9;

/**
 * Stand-in for Kotlin's Continuation: d(result) resumes it with a value or a Throwable.
 */
public interface d<T> {
    f_2 getContext();

    void d(Object result);
}
