package cache;

import settings.Settings;

/**
 * Holds the settings a cache is loaded with.
 */
public final class CacheLoader {
    public final Settings settings;

    public CacheLoader(Settings settings) {
        this.settings = settings;
    }
}
