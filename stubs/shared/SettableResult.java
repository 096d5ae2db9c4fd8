// Stand-in for the ad SDK's settable future (the ad SDK is not rebuilt here).
package shared;

import java.util.concurrent.CompletableFuture;

public class SettableResult<V> extends CompletableFuture<V> {
    public boolean set(V value) {
        return complete(value);
    }

    public boolean setException(Throwable throwable) {
        return completeExceptionally(throwable);
    }
}
