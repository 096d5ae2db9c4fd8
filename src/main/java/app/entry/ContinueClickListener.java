/*
 * Handles the permission dialog's continue button by opening the status folder through the
 * activity and then dismissing the dialog.
 */
package app.entry;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.talvirel.hqstorysaverandvideodownloader.EntryActivity;

public final class ContinueClickListener implements View.OnClickListener {
    public final EntryActivity activity;
    public final Dialog dialog;

    public ContinueClickListener(EntryActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Below API level 30 (R) the folder is not opened and the dialog is only closed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            EntryActivity.openStatusFolder(activity);
        }

        dialog.dismiss();
    }
}
