// Stand-in for the ad SDK's value consumer (the ad SDK is not rebuilt here).
package shared;

public interface ValueConsumer {
    void accept(Object value);
}
