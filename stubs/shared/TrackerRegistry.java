// Stand-in for the ad SDK's registry of view trackers (the ad SDK is not rebuilt here).
package shared;

import java.util.ArrayList;
import java.util.Collection;

public final class TrackerRegistry {
    public static final TrackerRegistry instance = new TrackerRegistry();

    private final Collection<ViewTracker> trackers = new ArrayList<>();

    /**
     * The live collection of registered trackers.
     */
    public Collection<ViewTracker> trackers() {
        return trackers;
    }
}
