package x9;

/**
 * Stand-in for Kotlin's ContinuationInterceptor: the context element dispatchers are stored as,
 * under the one key a_2.o.
 */
public interface e_2 extends f_2.a_2 {
    final class a_2 implements f_2.b_2<e_2> {
        public static final a_2 o = new a_2();
    }
}
