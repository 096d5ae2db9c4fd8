// Stand-in for the ad SDK's view-tree walker type (the ad SDK is not rebuilt here).
package shared;

public interface ViewWalker {
}
