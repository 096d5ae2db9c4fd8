// Stand-in for Firebase Crashlytics' logger (Firebase is not on the class path).
package logging;

import android.util.Log;

public class AppLogger {
    public static final AppLogger instance = new AppLogger("FirebaseCrashlytics");

    public final String tag;

    public AppLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message);
        }
    }

    public void warn(String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
