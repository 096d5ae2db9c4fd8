package callback;

/**
 * Stand-in for the ad SDK's initialization listener (the ad SDK is not rebuilt here).
 */
public interface VoidCallback {
    void onComplete();
}
