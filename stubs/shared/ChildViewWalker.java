// Stand-in for the ad SDK's child-view walker (the ad SDK is not rebuilt here).
package shared;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChildViewWalker implements ViewWalker {
    /**
     * Describes the view, appends that state to the parent's "childViews" array, then lets the
     * processor collect the views below it.
     */
    public void visit(View view, ViewStateProcessor processor, JSONObject parent, boolean z) {
        JSONObject state = processor.describe(view);
        JSONArray childViews = parent.optJSONArray("childViews");
        if (childViews == null) {
            childViews = new JSONArray();
            try {
                parent.put("childViews", childViews);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        childViews.put(state);
        processor.collect(view, state, this, false, z);
    }
}
