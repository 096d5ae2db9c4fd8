/*
 * Process-wide holder of an ExecutorHolder, created lazily by getInstance, that gives access to a
 * disk I/O executor and a main-thread Handler.
 */
package app.task;

import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class AppTaskExecutor {
    // Runs tasks on the delegate's background executor
    public static final Executor ioThreadExecutor = new Executor() {
        @Override public void execute(Runnable command) {
            // Looks up the singleton on every call, so tasks go to whichever delegate is current
            // at that moment.
            getInstance().delegate.diskIO.execute(command);
        }
    };

    public static volatile AppTaskExecutor instance;

    /**
     * The chained assignment makes delegate and defaultExecutor refer to the same new holder.
     */
    public ExecutorHolder delegate = defaultExecutor = new ExecutorHolder();

    public ExecutorHolder defaultExecutor;

    public static AppTaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        // The volatile field lets the unlocked read skip the lock once the instance is set, and
        // the locked recheck keeps two threads from each creating one.
        synchronized (AppTaskExecutor.class) {
            if (instance == null) {
                instance = new AppTaskExecutor();
            }
        }
        return instance;
    }

    public final boolean isMainThread() {
        Objects.requireNonNull(delegate);
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public final void postToMainThread(Runnable runnable) {
        ExecutorHolder executor = delegate;
        // Create the main-thread handler lazily
        if (executor.mainHandler == null) {
            synchronized (executor.lock) {
                if (executor.mainHandler == null) {
                    executor.mainHandler = ExecutorHolder.createHandler(Looper.getMainLooper());
                }
            }
        }
        executor.mainHandler.post(runnable);
    }
}
