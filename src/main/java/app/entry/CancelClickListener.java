/*
 * Handles the permission dialog's cancel button by running the activity's back-press handling and
 * then dismissing the dialog it was created with.
 */
package app.entry;

import android.app.Dialog;
import android.view.View;

import com.talvirel.hqstorysaverandvideodownloader.EntryActivity;

public final class CancelClickListener implements View.OnClickListener {
    public final EntryActivity activity;
    public final Dialog dialog;

    public CancelClickListener(EntryActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
        dialog.dismiss();
    }
}
