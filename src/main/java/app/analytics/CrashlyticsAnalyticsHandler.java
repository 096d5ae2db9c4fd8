/*
 * Pairs an analytics send with its echo. logEventAndAwait sends a bundle through the bridge and
 * blocks for up to 500 ms, and onAnalyticsEvent counts down the shared latch when an event named
 * "_ae" comes back. The latch exists only during one wait, and holding lock keeps two waits from
 * overlapping.
 */
package app.analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import logging.AppLogger;

import shared.AnalyticsBridge;

public final class CrashlyticsAnalyticsHandler implements AnalyticsEventLogger, AnalyticsEventListener {
    public final AnalyticsBridge analyticsConnector;

    public CountDownLatch appExceptionLatch;

    public final Object lock = new Object();

    public CrashlyticsAnalyticsHandler(AnalyticsBridge analyticsConnector) {
        this.analyticsConnector = analyticsConnector;
    }

    @Override
    public void logEventAndAwait(Bundle bundle) {
        synchronized (lock) {
            AppLogger logger = AppLogger.instance;
            logger.debug("Logging event _ae to Firebase Analytics with params " + bundle);

            // The latch is created before sending, so a callback that arrives during sendEvent
            // still finds it.
            appExceptionLatch = new CountDownLatch(1);

            analyticsConnector.sendEvent(bundle);

            logger.debug("Awaiting app exception callback from Analytics...");
            try {
                if (appExceptionLatch.await(500, TimeUnit.MILLISECONDS)) {
                    logger.debug("App exception callback received from Analytics listener.");
                } else {
                    logger.warn("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            } catch (InterruptedException e) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }

            // Clearing the latch after success, timeout or interrupt makes later callbacks return
            // early.
            appExceptionLatch = null;
        }
    }

    @Override
    public void onAnalyticsEvent(String name, Bundle params) {
        // The field is read once, so a concurrent reset to null cannot fall between the null check
        // and countDown.
        CountDownLatch latch = appExceptionLatch;
        if (latch == null) return;

        if ("_ae".equals(name)) {
            latch.countDown();
        }
    }
}
