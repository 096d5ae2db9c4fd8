package x9;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Kotlin's AbstractCoroutineContextKey: a polymorphic key for subtypes of an element
 * stored under a base key. o casts an element to E (or gives null); p is the topmost base key.
 */
public abstract class b_2<B extends f_2.a_2, E extends B> implements f_2.b_2<E> {
    public final Function1<f_2.a_2, E> o;
    public final f_2.b_2<?> p;

    public b_2(f_2.b_2<B> baseKey, Function1<f_2.a_2, E> safeCast) {
        this.o = safeCast;
        this.p = baseKey instanceof b_2 ? ((b_2<?, ?>) baseKey).p : baseKey;
    }

    @SuppressWarnings("unchecked")
    public final E a(f_2.a_2 element) {
        return (E) o.invoke(element);
    }
}
