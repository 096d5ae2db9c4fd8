// Stand-in for the ad SDK's load outcome (the ad SDK is not rebuilt here).
package shared;

public interface LoadOutcome {
    boolean isSuccessful();
}
