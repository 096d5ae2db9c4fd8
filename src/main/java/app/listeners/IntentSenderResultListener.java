package app.listeners;

import android.content.IntentSender;

import appupdate.UpdateInfo;
import appupdate.UpdateManager;
import appupdate.UpdateOptions;

import com.talvirel.hqstorysaverandvideodownloader.Android10.activity.MainActivity10;

import tasks.OnSuccessListener;

public final class IntentSenderResultListener implements OnSuccessListener {
  public final MainActivity10 activity;

  public final UpdateManager callback;
@Override
  public final void onSuccess(Object obj) {
    // Acts only when availability is 2 and the default options resolve to a non-null value; otherwise it
    // does nothing.
    var appUpdateInfo = (UpdateInfo) obj;
    
    int updateAvailability = appUpdateInfo.availability;
    
    if (updateAvailability == 2 && appUpdateInfo.resolve(UpdateOptions.defaults()) != null) {
      try {
        UpdateManager updateCallback = callback;
        MainActivity10 mainActivity = activity;
        // The activity's updateRequestCode is the request code for this launch.
        updateCallback.startUpdateFlow(appUpdateInfo, mainActivity, mainActivity.updateRequestCode);
      } catch (IntentSender.SendIntentException sendIntentException) {
        // A send failure goes to the caller as an unchecked exception.
        throw new RuntimeException(sendIntentException);
      }
    }
  }
public IntentSenderResultListener(MainActivity10 activity, UpdateManager callback) {
    this.activity = activity;
    this.callback = callback;
  }
}
