package request;

/**
 * Stand-in for the ad SDK's ad request and its builder (the ad SDK is not rebuilt here).
 */
public final class LoadRequest {
    public LoadRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
