/*
 * Moves from the entry screen to the main screen, choosing MainActivity11 on API 30 (R) and above
 * and MainActivity10 below it.
 */
package app.entry;

import android.content.Intent;
import android.os.Build;

import com.talvirel.hqstorysaverandvideodownloader.Android10.activity.MainActivity10;
import com.talvirel.hqstorysaverandvideodownloader.Android11.Activities.MainActivity11;
import com.talvirel.hqstorysaverandvideodownloader.EntryActivity;

public final class LaunchMainRunnable implements Runnable {
    public final EntryActivity activity;

    public LaunchMainRunnable(EntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            intent = new Intent(activity, MainActivity11.class);
        } else {
            intent = new Intent(activity, MainActivity10.class);
        }

        activity.startActivity(intent);
        // Finishing right after startActivity closes the entry activity once the main one has been
        // launched, so it does not stay in the back stack.
        activity.finish();
    }
}
