/*
 * An array pool whose acquire and release each run under one lock object, so threads sharing it
 * cannot interleave the size and slot updates.
 */
package app.pool;

public final class SynchronizedObjectPool<T> extends ObjectPool {
    public final Object lock = new Object();

    public SynchronizedObjectPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public boolean release(Object instance) {
        synchronized (lock) {
            return super.release(instance);
        }
    }

    @Override public T acquire() {
        synchronized (lock) {
            return (T) super.acquire();
        }
    }
}
