// Stand-in for the ad SDK's load state (the ad SDK is not rebuilt here).
package shared;

public class LoadState {
    public volatile int status;
}
