package cache;

import java.util.HashMap;
import java.util.Map;

/**
 * The key-value entries of a segment; maxEntrySize is the segment's capacity.
 */
public final class Storage {
    public final int maxEntrySize;

    public final Map<String, String> entries = new HashMap<>();

    public Storage(int maxEntrySize) {
        this.maxEntrySize = maxEntrySize;
    }

    /**
     * Returns true when the key was present.
     */
    public synchronized boolean remove(String key) {
        if (!entries.containsKey(key)) {
            return false;
        }
        entries.remove(key);
        return true;
    }
}
