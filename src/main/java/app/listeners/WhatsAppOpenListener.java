/*
 * Click handler that launches WhatsApp from the main activity, or shows a short toast when that
 * fails.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.talvirel.hqstorysaverandvideodownloader.Android10.activity.MainActivity10;

public final class WhatsAppOpenListener implements View.OnClickListener {
  public final MainActivity10 activity;
@Override
public final void onClick(View view) {
    try {
      // Attempt to start WhatsApp
      String packageName = "com.whatsapp";
      // The package lookup, the Intent copy and the launch all sit inside one catch of Exception,
      // so any failure here ends in the toast.
      activity.startActivity(new Intent(activity.getPackageManager().getLaunchIntentForPackage(packageName)));
    } catch (Exception exception) {
      // Show a toast if WhatsApp is not installed
      Toast.makeText(activity, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
    }
  }
public WhatsAppOpenListener(MainActivity10 activity) {
    this.activity = activity;
  }
}
