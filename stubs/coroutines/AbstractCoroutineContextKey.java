package coroutines;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Kotlin's kotlin.coroutines.AbstractCoroutineContextKey: a polymorphic key for
 * subtypes of an element stored under a base key. safeCast casts an element to E (or gives null);
 * topmostKey is the topmost base key. Unlike the real class, both are public: the dispatchers read
 * them.
 */
public abstract class AbstractCoroutineContextKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    public final Function1<CoroutineContext.Element, E> safeCast;
    public final CoroutineContext.Key<?> topmostKey;

    public AbstractCoroutineContextKey(CoroutineContext.Key<B> baseKey, Function1<CoroutineContext.Element, E> safeCast) {
        this.safeCast = safeCast;
        this.topmostKey = baseKey instanceof AbstractCoroutineContextKey ? ((AbstractCoroutineContextKey<?, ?>) baseKey).topmostKey : baseKey;
    }

    public final E tryCast(CoroutineContext.Element element) {
        return safeCast.invoke(element);
    }
}
