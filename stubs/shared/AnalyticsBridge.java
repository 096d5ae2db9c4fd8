// Stand-in for Firebase's analytics connector (Firebase is not on the class path).
package shared;

import android.os.Bundle;

public interface AnalyticsBridge {
    void sendEvent(Bundle bundle);
}
