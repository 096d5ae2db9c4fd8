package na;

import android.os.Handler;
import android.os.Looper;

import app.compat.AbstractCompatBase;
import app.coroutines.MainDispatcherBase;

/**
 * Stand-in for kotlinx.coroutines' main dispatcher loader: a holds the dispatcher that runs blocks
 * on the main looper (Dispatchers.Main).
 */
public final class k_2 {
    public static final MainDispatcherBase a = new Main(false);

    private static final class Main extends AbstractCompatBase {
        private final Main immediate;

        Main(boolean isImmediate) {
            immediate = isImmediate ? this : new Main(true);
        }

        @Override
        public void x(x9.f_2 context, Runnable block) {
            new Handler(Looper.getMainLooper()).post(block);
        }

        @Override
        public MainDispatcherBase getImmediate() {
            return immediate;
        }
    }
}
