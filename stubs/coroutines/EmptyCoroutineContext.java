/*
 * Any key lookup gives null, and removing any key returns this same shared instance.
 */
package coroutines;

/**
 * Stand-in for Kotlin's kotlin.coroutines.EmptyCoroutineContext: holds no element.
 */
public final class EmptyCoroutineContext implements CoroutineContext {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return null;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return this;
    }
}
