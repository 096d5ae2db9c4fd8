package app.analytics;

import android.os.Bundle;

/**
 * Told of each analytics event that was logged.
 */
public interface AnalyticsEventListener {
    void onAnalyticsEvent(String name, Bundle params);
}
