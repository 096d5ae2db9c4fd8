/*
 * Receives update information when an update check succeeds, and starts the update flow for the
 * main activity when that information qualifies.
 */
package app.listeners2;

import android.content.IntentSender;

import appupdate.UpdateInfo;
import appupdate.UpdateManager;
import appupdate.UpdateOptions;

import com.talvirel.hqstorysaverandvideodownloader.Android11.Activities.MainActivity11;

import tasks.OnSuccessListener;

public final class SuccessListener implements OnSuccessListener {
    public final MainActivity11 activity;
    public final UpdateManager updateManager;

    @Override
    public final void onSuccess(Object result) {
        UpdateInfo info = (UpdateInfo) result;
        // The flow starts only when availability equals 2 and resolving the default options gives
        // a non-null result; otherwise nothing happens.
        if (info.availability == 2 && info.resolve(UpdateOptions.defaults()) != null) {
            try {
                this.updateManager.startUpdateFlow(info, this.activity, this.activity.updateRequestCode);
            } catch (IntentSender.SendIntentException e) {
                // The checked send failure is rethrown unchecked, so it escapes onSuccess.
                throw new RuntimeException(e);
            }
        }
    }

    public SuccessListener(MainActivity11 activity, UpdateManager updateManager) {
        this.activity = activity;
        this.updateManager = updateManager;
    }
}
