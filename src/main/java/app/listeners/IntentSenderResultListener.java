/*
 * Success callback for an update-info query. It starts the update flow on the main activity when
 * the reported availability and default options allow it. The activity's updateRequestCode tags
 * the flow so its result can be matched later.
 */
package app.listeners;

import android.content.IntentSender;

import appupdate.UpdateInfo;
import appupdate.UpdateManager;
import appupdate.UpdateOptions;

import com.talvirel.hqstorysaverandvideodownloader.Android10.activity.MainActivity10;

import tasks.OnSuccessListener;

public final class IntentSenderResultListener implements OnSuccessListener {
  public final MainActivity10 activity;

  public final UpdateManager updateManager;
@Override
  public final void onSuccess(Object obj) {
    // Acts only when availability is 2 and the default options resolve to a non-null value; otherwise it
    // does nothing.
    var appUpdateInfo = (UpdateInfo) obj;
    
    int updateAvailability = appUpdateInfo.availability;
    
    if (updateAvailability == 2 && appUpdateInfo.resolve(UpdateOptions.defaults()) != null) {
      try {
        // SendIntentException is checked and the callback cannot declare it, so it is rethrown
        // wrapped in an unchecked RuntimeException.
        updateManager.startUpdateFlow(appUpdateInfo, activity, activity.updateRequestCode);
      } catch (IntentSender.SendIntentException sendIntentException) {
        throw new RuntimeException(sendIntentException);
      }
    }
  }
public IntentSenderResultListener(MainActivity10 activity, UpdateManager updateManager) {
    this.activity = activity;
    this.updateManager = updateManager;
  }
}
