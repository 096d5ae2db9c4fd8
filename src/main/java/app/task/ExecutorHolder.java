/*
 * Holds executor state: a fixed pool of four disk threads, a lock object, and a main handler field
 * that is null until something assigns it. createHandler only builds a Handler on the looper it is
 * given.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds the disk-io executor and the lazily created main-thread handler.
 */
public final class ExecutorHolder {
    public final Object lock = new Object();

    public final ExecutorService diskIO = Executors.newFixedThreadPool(4, new ThreadFactory() {
        // Each pool gets its own counter, so thread names run arch_disk_io_0, arch_disk_io_1 and
        // upward in creation order.
        private final AtomicInteger threadId = new AtomicInteger(0);

        @Override public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setName(String.format("arch_disk_io_%d", threadId.getAndIncrement()));
            return thread;
        }
    });

    /**
     * The field is volatile so a handler written on one thread is visible to readers on other
     * threads.
     */
    public volatile Handler mainHandler;

    public static Handler createHandler(Looper looper) {
        return new Handler(looper);
    }
}
