package x9;

/**
 * Stand-in for Kotlin's EmptyCoroutineContext: holds no element.
 */
public final class h_2 implements f_2 {
    public static final h_2 o = new h_2();

    @Override
    public <E extends f_2.a_2> E get(f_2.b_2<E> key) {
        return null;
    }

    @Override
    public f_2 minusKey(f_2.b_2<?> key) {
        return this;
    }
}
