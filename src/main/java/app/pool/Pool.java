package app.pool;

/**
 * Declares acquire to take an instance and release to return one, reporting acceptance.
 */
public interface Pool<T> {
    T acquire();

    boolean release(T t);
}
