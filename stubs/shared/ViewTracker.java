// Stand-in for the ad SDK's view tracker (the ad SDK is not rebuilt here).
package shared;

import android.view.View;

public interface ViewTracker {
    View getView();
}
