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
    public final CacheLoader loader;

    /**
     * Runs the pending segment tasks.
     */
    public final Dispatcher dispatcher;

    public final String name;

    /**
     * Removes the key from the large segment only; the small segment is never checked. Returns
     * false when the key was absent, and in that case nothing is marked or scheduled.
     */
    public final boolean tryRemove(final String key) {
        final boolean hadElement;
        final Segment segment;

            // only the large segment is checked
            segment = largeSegment;
            synchronized (segment) {
                hadElement = segment.storage.getReference().remove(key);

                // marks the storage as changed
                if (hadElement) {
                    // Keeps the same storage object but sets its mark, so readers of the mark can
                    // tell the contents changed.
                    segment.storage.set(segment.storage.getReference(), true);
                } else {
                    return false;
                }
            }

            final PendingTask pendingTask;
            pendingTask = new PendingTask(segment);
            // The compare-and-set succeeds only while no task is set, so removals made while a
            // task is pending submit no second task for this segment.
            if (segment.pendingTask.compareAndSet(null, pendingTask)) {
                dispatcher.submit(pendingTask);
            }

        // Reached only after the key was present and removed.
        return true;
    }

    /**
     * Initializes new cache and segments.
     *
     * @param name     the name of this cache.
     * @param settings settings the loader is created from.
     * @param dispatcher runs the pending segment tasks.
     */
    public StringCache(final String name,
                final Settings settings,
                final Dispatcher dispatcher) {

        this.name = name;
        this.smallSegment = new Segment(false);
        this.largeSegment = new Segment(true);
        // Starts with no key and the mark cleared.
        this.pendingKey = new AtomicMarkableReference<String>(null, false);

        this.loader = new CacheLoader(settings);
        this.dispatcher = dispatcher;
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
