/*
 * Click handler for a dialog button: it finishes the main activity and the activities beneath it
 * in its task with finishAffinity, then dismisses the dialog.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import com.talvirel.hqstorysaverandvideodownloader.Android11.Activities.MainActivity11;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final MainActivity11 activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        this.activity.finishAffinity();
        this.dialog.dismiss();
    }

    public DismissDialogClickListener(MainActivity11 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
