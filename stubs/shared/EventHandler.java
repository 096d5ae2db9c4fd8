// Stand-in for the ad SDK's event handler type (the ad SDK is not rebuilt here).
package shared;

public interface EventHandler {
}
