// Stand-in for the ad SDK's event target (the ad SDK is not rebuilt here).
package shared;

public interface EventTarget {
    void register(EventHandler handler);
}
