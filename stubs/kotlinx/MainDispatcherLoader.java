/*
 * Both the main dispatcher and its immediate twin post each block to the main looper; the twin's
 * getImmediate returns itself.
 */
package kotlinx;

import android.os.Handler;
import android.os.Looper;

import app.compat.AbstractCompatBase;
import app.coroutines.MainDispatcherBase;

/**
 * Stand-in for kotlinx.coroutines' MainDispatcherLoader: dispatcher is the one that runs blocks on
 * the main looper (Dispatchers.Main).
 */
public final class MainDispatcherLoader {
    public static final MainDispatcherBase dispatcher = new Main(false);

    private static final class Main extends AbstractCompatBase {
        private final Main immediate;

        Main(boolean isImmediate) {
            immediate = isImmediate ? this : new Main(true);
        }

        @Override
        public void dispatch(coroutines.CoroutineContext context, Runnable block) {
            new Handler(Looper.getMainLooper()).post(block);
        }

        @Override
        public MainDispatcherBase getImmediate() {
            return immediate;
        }
    }
}
