// Stand-in for the ad SDK's load result listener (the ad SDK is not rebuilt here).
package shared;

public interface LoadResultListener {
    void onLoadFinished(boolean loaded);
}
