package appupdate;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import tasks.PendingTask;

/**
 * Stand-in for the in-app update service's manager (see UpdateManagerFactory). The update flow is
 * this app's store page, started for a result with the caller's request code.
 */
public final class UpdateManager {

    public PendingTask getUpdateInfoTask() {
        return new PendingTask(new UpdateInfo(UpdateManagerFactory.updateOffered ? 2 : 1));
    }

    public boolean startUpdateFlow(UpdateInfo info, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        Intent flow = info.resolve(UpdateOptions.defaults());
        if (flow == null) {
            return false;
        }
        activity.startActivityForResult(flow.setData(Uri.parse("market://details?id=" + activity.getPackageName())), requestCode);
        return true;
    }
}
