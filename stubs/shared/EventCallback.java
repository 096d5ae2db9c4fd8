// Stand-in for the ad SDK's event callback (the ad SDK is not rebuilt here).
package shared;

public interface EventCallback {
    void accept(Object value);
}
