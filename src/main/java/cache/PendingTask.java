package cache;

import java.util.concurrent.Callable;

/**
 * A segment's pending task: when run it frees the segment's task slot, then clears its changed
 * mark.
 */
public final class PendingTask implements Callable<Void> {
    public final StringCache.Segment segment;

    public PendingTask(StringCache.Segment segment) {
        this.segment = segment;
    }

    @Override
    public Void call() {
        // The slot is freed first, so a removal made after this point submits a new task.
        segment.pendingTask.set(null);
        synchronized (segment) {
            segment.storage.set(segment.storage.getReference(), false);
        }
        return null;
    }
}
