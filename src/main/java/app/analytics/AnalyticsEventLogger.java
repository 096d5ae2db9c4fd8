package app.analytics;

import android.os.Bundle;

/**
 * Logs an analytics event and waits for it to be handled.
 */
public interface AnalyticsEventLogger {
    void logEventAndAwait(Bundle bundle);
}
