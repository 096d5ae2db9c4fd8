package appupdate;

import android.content.Context;

/**
 * Stand-in for the app store's in-app update service (not rebuilt here). Every manager answers
 * "no update" (availability 1) unless a test calls offerUpdate(true), which makes it answer 2.
 */
public final class UpdateManagerFactory {
    static boolean updateOffered;

    public static void offerUpdate(boolean offered) {
        updateOffered = offered;
    }

    public static UpdateManager create(Context context) {
        return new UpdateManager();
    }
}
