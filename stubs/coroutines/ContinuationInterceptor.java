package coroutines;

/**
 * Stand-in for Kotlin's kotlin.coroutines.ContinuationInterceptor: the context element dispatchers
 * are stored as, under the one key Key.KEY.
 */
public interface ContinuationInterceptor extends CoroutineContext.Element {
    final class Key implements CoroutineContext.Key<ContinuationInterceptor> {
        public static final Key KEY = new Key();
    }
}
