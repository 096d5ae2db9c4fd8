// Stand-in for the ad SDK's view-state processor (the ad SDK is not rebuilt here).
package shared;

import android.view.View;

import org.json.JSONObject;

/**
 * Describes a view as JSON and collects the views below it through a walker.
 */
public interface ViewStateProcessor {
    JSONObject describe(View view);

    void collect(View view, JSONObject jsonObject, ViewWalker walker, boolean z, boolean z2);
}
