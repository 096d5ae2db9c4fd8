package app.helpers;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talvirel.hqstorysaverandvideodownloader.EntryActivity;

/**
 * Shared setup of the full-screen viewers.
 */
public final class ActivityHelper {

    public static void initialize(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Asks for the storage permissions before a save when they are not held.
     */
    public static void prepareSave(Activity activity) {
        for (String permission : EntryActivity.PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, EntryActivity.PERMISSIONS, 1234);
                return;
            }
        }
    }
}
