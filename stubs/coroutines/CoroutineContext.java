package coroutines;

/**
 * Stand-in for Kotlin's kotlin.coroutines.CoroutineContext: elements are looked up and removed by
 * key. (The real interface's Element has no Java default methods, so each element would have to
 * write get, fold, minusKey and plus itself.)
 */
public interface CoroutineContext {
    <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key);

    CoroutineContext minusKey(CoroutineContext.Key<?> key);

    /**
     * Stand-in for CoroutineContext.Element: a context holding just itself under its key.
     */
    interface Element extends CoroutineContext {
        CoroutineContext.Key<?> getKey();

        @Override
        @SuppressWarnings("unchecked")
        default <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
            return getKey() == key ? (E) this : null;
        }

        @Override
        default CoroutineContext minusKey(CoroutineContext.Key<?> key) {
            return getKey() == key ? EmptyCoroutineContext.INSTANCE : this;
        }
    }

    /**
     * Stand-in for CoroutineContext.Key.
     */
    interface Key<E extends CoroutineContext.Element> {
    }
}
