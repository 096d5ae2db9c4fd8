/*
 * Times logEventAndAwait on a handler whose logger echoes the event back through onAnalyticsEvent
 * only while echo is set. An echoed event must return in under 500 ms, and an unechoed one must
 * wait at least 500 ms.
 */
package app.analytics;

import static org.junit.Assert.*;

import android.os.Bundle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashlyticsAnalyticsHandlerTest {
    CrashlyticsAnalyticsHandler handler;
    String echo;

    long timeLog() {
        long start = System.nanoTime();
        handler.logEventAndAwait(new Bundle());
        // Nanoseconds divided by 1,000,000 give whole milliseconds; for example, 520,000,000 ns
        // becomes 520.
        return (System.nanoTime() - start) / 1_000_000;
    }

    @Test public void waitsForTheEchoOrTheTimeout() {
        handler = new CrashlyticsAnalyticsHandler(b -> { if (echo != null) handler.onAnalyticsEvent(echo, b); });
        handler.onAnalyticsEvent("_ae", null);
        // An event that arrives while no log call is waiting leaves the latch null.
        assertNull(handler.appExceptionLatch);
        echo = "_ae";
        assertTrue(timeLog() < 500);
        echo = null;
        assertTrue(timeLog() >= 500);
    }
}
