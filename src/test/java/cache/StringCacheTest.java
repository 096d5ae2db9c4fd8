/*
 * Drives StringCache removals through a Dispatcher that only collects submitted tasks, so the test
 * decides when the pending task runs.
 */
package cache;

import static org.junit.Assert.*;

import dispatch.Dispatcher;
import java.util.*;
import org.junit.Test;
import settings.Settings;

public class StringCacheTest {
    @Test public void tryRemoveSubmitsOnePendingTask() {
        List<Runnable> submitted = new ArrayList<>();
        StringCache cache = new StringCache("keys", new Settings(), new Dispatcher(submitted::add));
        StringCache.Segment large = cache.largeSegment;
        large.storage.getReference().entries.put("a", "1");
        large.storage.getReference().entries.put("b", "2");
        cache.smallSegment.storage.getReference().entries.put("c", "3");

        // c sits in the small segment, and tryRemove reports false without submitting anything.
        assertFalse(cache.tryRemove("c"));
        assertTrue(submitted.isEmpty());
        assertTrue(cache.tryRemove("a"));
        // Removing a marks the large segment's storage.
        assertTrue(large.storage.isMarked());
        assertTrue(cache.tryRemove("b"));
        // Two removals from the same segment leave just one submitted task, because the storage is
        // already marked at the second.
        assertEquals(1, submitted.size());
        submitted.get(0).run();
        // Running the task clears both the mark and the pending task.
        assertFalse(large.storage.isMarked());
        assertNull(large.pendingTask.get());
    }

    @Test public void snapshotIsAnUnmodifiableCopy() {
        // No dispatcher is needed, since taking a snapshot submits nothing.
        StringCache.Segment segment = new StringCache("keys", new Settings(), null).smallSegment;
        segment.storage.getReference().entries.put("a", "1");
        Map<String, String> snapshot = segment.snapshot();
        segment.storage.getReference().entries.put("b", "2");
        assertEquals(Collections.singletonMap("a", "1"), snapshot);
        assertThrows(UnsupportedOperationException.class, () -> snapshot.put("c", "3"));
    }
}
