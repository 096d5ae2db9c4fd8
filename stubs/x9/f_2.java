package x9;

/**
 * Stand-in for Kotlin's CoroutineContext (kotlin.coroutines, obfuscated here as x9.f_2): elements
 * are looked up and removed by key.
 */
public interface f_2 {
    <E extends f_2.a_2> E get(f_2.b_2<E> key);

    f_2 minusKey(f_2.b_2<?> key);

    /**
     * Stand-in for CoroutineContext.Element: a context holding just itself under its key.
     */
    interface a_2 extends f_2 {
        f_2.b_2<?> getKey();

        @Override
        @SuppressWarnings("unchecked")
        default <E extends f_2.a_2> E get(f_2.b_2<E> key) {
            return getKey() == key ? (E) this : null;
        }

        @Override
        default f_2 minusKey(f_2.b_2<?> key) {
            return getKey() == key ? h_2.o : this;
        }
    }

    /**
     * Stand-in for CoroutineContext.Key.
     */
    interface b_2<E extends f_2.a_2> {
    }
}
