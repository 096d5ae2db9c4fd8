package coroutines;

/**
 * Stand-in for Kotlin's kotlin.coroutines.AbstractCoroutineContextElement: an element that keeps
 * the key it was made with.
 */
public abstract class AbstractCoroutineContextElement implements CoroutineContext.Element {
    private final CoroutineContext.Key<?> key;

    public AbstractCoroutineContextElement(CoroutineContext.Key<?> key) {
        this.key = key;
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return key;
    }
}
