package app.listeners;

import android.content.IntentSender;

import com.talvirel.hqstorysaverandvideodownloader.Android10.activity.MainActivity10;

public final class IntentSenderResultListener implements y7.b_2 {
  public final MainActivity10 activity;

  public final p7.b_2 callback;
@Override
  public final void b(Object obj) {
    // Acts only when availability is 2 and the lookup for p7.c_2.c() is non-null; otherwise it
    // does nothing.
    var appUpdateInfo = (p7.a_2) obj;
    
    int updateAvailability = appUpdateInfo.a;
    
    if (updateAvailability == 2 && appUpdateInfo.a(p7.c_2.c()) != null) {
      try {
        p7.b_2 updateCallback = callback;
        MainActivity10 mainActivity = activity;
        // The activity's updateRequestCode is the request code for this launch.
        updateCallback.b(appUpdateInfo, mainActivity, mainActivity.updateRequestCode);
      } catch (IntentSender.SendIntentException sendIntentException) {
        // A send failure goes to the caller as an unchecked exception.
        throw new RuntimeException(sendIntentException);
      }
    }
  }
public IntentSenderResultListener(MainActivity10 activity, p7.b_2 callback) {
    this.activity = activity;
    this.callback = callback;
  }
}
