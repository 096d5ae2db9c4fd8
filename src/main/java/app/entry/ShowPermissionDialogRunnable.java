/*
 * Builds and shows the permission popup. The dialog is inflated from its layout, its cancel and
 * continue views are stored on the activity, and each view gets a listener that holds both the
 * activity and this dialog so it can close it.
 */
package app.entry;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.talvirel.hqstorysaverandvideodownloader.EntryActivity;
import com.talvirel.hqstorysaverandvideodownloader.R;

public final class ShowPermissionDialogRunnable implements Runnable {
    public final EntryActivity activity;

    public ShowPermissionDialogRunnable(EntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.permission_popup);
        // A transparent window background lets only the layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Each run replaces the activity's cancelText and continueText with the views of the new
        // dialog.
        activity.cancelText = dialog.findViewById(R.id.cancel);
        activity.continueText = dialog.findViewById(R.id.conti);
        activity.cancelText.setOnClickListener(new CancelClickListener(activity, dialog));
        activity.continueText.setOnClickListener(new ContinueClickListener(activity, dialog));
        dialog.show();
    }
}
