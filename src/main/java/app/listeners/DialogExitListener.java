/*
 * Click handler that exits. finishAffinity finishes the main activity and the activities below it
 * in its task with the same affinity, and then the dialog is dismissed.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.talvirel.hqstorysaverandvideodownloader.Android10.activity.MainActivity10;

public final class DialogExitListener implements View.OnClickListener {
  public final MainActivity10 activity;

  public final Dialog dialog;
@Override
  public final void onClick(View view) {
    activity.finishAffinity();
    dialog.dismiss();
  }
public DialogExitListener(MainActivity10 activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }
}
