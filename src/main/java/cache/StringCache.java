package cache;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import dispatch.Dispatcher;
import settings.Settings;

/**
 * <code>StringCache</code> holds two key-value segments, a pending key and the
 * dispatcher that runs the segments' pending tasks.
 *
 * A cache segment utilizes {@link AtomicMarkableReference}.
 */
public final class StringCache {

    /**
     * Segment with the smaller storage.
     */
    public final Segment smallSegment;

    /**
     * Segment with the larger storage.
     */
    public final Segment largeSegment;

    /**
     * A pending key.
     */
    public final AtomicMarkableReference<String> pendingKey;

    /**
     * Created from the settings passed to the constructor.
     */
    public final CacheLoader dispatcher;

    /**
     * Runs the pending segment tasks.
     */
    public final Dispatcher listener;

    public final String name;

    /**
     * Removes the key from the large segment only; the small segment is never checked. Returns
     * false when the key was absent, and in that case nothing is marked or scheduled.
     */
    public final boolean tryRemove(final String key) {
        final boolean hadElement;
        final Segment lastSegment;

            // only the large segment is checked
            lastSegment = largeSegment;
            synchronized (lastSegment) {
                hadElement = lastSegment.storage.getReference().remove(key);

                // marks the storage as changed
                if (hadElement) {
                    // Keeps the same storage object but sets its mark, so readers of the mark can
                    // tell the contents changed.
                    lastSegment.storage.set(lastSegment.storage.getReference(), true);
                } else {
                    return false;
                }
            }

            final PendingTask pendingTask;
            pendingTask = new PendingTask(lastSegment);
            // The compare-and-set succeeds only while no task is set, so removals made while a
            // task is pending submit no second task for this segment.
            if (lastSegment.pendingTask.compareAndSet(null, pendingTask)) {
                listener.submit(pendingTask);
            }

        // Reached only after the key was present and removed.
        return true;
    }

    /**
     * Initializes new cache and segments.
     *
     * @param targetFile the name of this cache.
     * @param pref       settings the loader is created from.
     * @param dispatcher runs the pending segment tasks.
     */
    public StringCache(final String targetFile,
                final Settings pref,
                final Dispatcher dispatcher) {

        this.name = targetFile;
        this.smallSegment = new Segment(false);
        this.largeSegment = new Segment(true);
        // Starts with no key and the mark cleared.
        this.pendingKey = new AtomicMarkableReference<String>(null, false);

        // The field named dispatcher holds the loader built from the settings, while the
        // dispatcher argument is kept in listener.
        this.dispatcher = new CacheLoader(pref);
        this.listener = dispatcher;
    }

    /**
     * A thread-safe segment for key-value pairs.
     */
    public final class Segment {

        /**
         * <code>true</code> for the segment with the larger storage.
         */
        public final boolean isLarge;

        /**
         * A pending task of this segment.
         */
        public final AtomicReference<Callable<Void>> pendingTask;

        /**
         * The storage.
         */
        public final AtomicMarkableReference<Storage> storage;

        /**
         * Initializes a new segment.
         *
         * @param isLarge <code>true</code> for a storage of 8192, otherwise of 1024.
         */
        public Segment(final boolean isLarge) {
            this.pendingTask = new AtomicReference<Callable<Void>>(null);
            this.isLarge = isLarge;
            // Capacity is 8192 for the large segment and 1024 for the small one; the mark starts
            // false.
            this.storage = new AtomicMarkableReference<Storage>(new Storage(
                    isLarge ?
                            8192 :
                            1024
            ), false);
        }


        /**
         * Returns an unmodifiable map copy of this <code>Storage</code>.
         *
         * @return an unmodifiable map copy.
         */
        public final Map<String, String> snapshot() {
            // Reads the reference once and locks that storage object, so the copy comes from one
            // consistent state.
            final Storage current = this.storage.getReference();

            synchronized (current) {
                // The copy is taken under the lock, so later changes to the storage do not show in
                // the returned map.
                return Collections.unmodifiableMap(new HashMap<>(current.entries));
            }
        }
    }
}
