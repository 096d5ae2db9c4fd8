/*
 * Checks that AppTaskExecutor is a singleton, tells the main thread from other threads, and runs
 * posted work later on the main looper thread through one reused handler. It also checks that disk
 * work runs on threads with their own name prefix.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTaskExecutorTest {
    @Test public void threads() throws Exception {
        AppTaskExecutor executor = AppTaskExecutor.getInstance();
        assertSame(executor, AppTaskExecutor.getInstance());
        assertTrue(executor.isMainThread());
        FutureTask<Boolean> other = new FutureTask<>(executor::isMainThread);
        new Thread(other).start();
        assertFalse(other.get());

        Thread[] ran = new Thread[2];
        executor.postToMainThread(() -> ran[0] = Thread.currentThread());
        // The handler is read after the first post and compared after the second, showing that it
        // is made once and then reused.
        Handler handler = executor.delegate.mainHandler;
        executor.postToMainThread(() -> ran[1] = Thread.currentThread());
        assertSame(handler, executor.delegate.mainHandler);
        // Posting does not run the task inline: the paused main looper runs it only when idled.
        assertNull(ran[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), ran[0]);
        assertSame(ran[0], ran[1]);

        FutureTask<String> io = new FutureTask<>(() -> Thread.currentThread().getName());
        AppTaskExecutor.ioThreadExecutor.execute(io);
        // The timeout keeps a stuck executor from hanging the test.
        assertTrue(io.get(5, TimeUnit.SECONDS).startsWith("arch_disk_io_"));
    }
}
