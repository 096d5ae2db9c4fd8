package app.entry;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.talvirel.hqstorysaverandvideodownloader.EntryActivity;
import com.talvirel.hqstorysaverandvideodownloader.R;

public final class ShowPermissionDialogRunnable implements Runnable {
    public final EntryActivity activity;

    public ShowPermissionDialogRunnable(EntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        EntryActivity activity = this.activity;

        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.permission_popup);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The cancel view is kept in titleText and the conti view in messageText; both get click
        // listeners below.
        activity.titleText = (TextView) dialog.findViewById(R.id.cancel);
        activity.messageText = (TextView) dialog.findViewById(R.id.conti);
        activity.titleText.setOnClickListener(new CancelClickListener(activity, dialog));
        activity.messageText.setOnClickListener(new ContinueClickListener(activity, dialog));
        dialog.show();
    }
}
