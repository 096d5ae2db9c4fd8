/*
 * Click handler that saves the image shown by the viewer activity. It prepares the activity, then
 * on Android 11 and later prepares storage and passes the image path to the storage helper,
 * showing a toast once that call returns.
 */
package app.listeners2;

import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.talvirel.hqstorysaverandvideodownloader.Android11.Activities.ImageView11;

import app.helpers.ActivityHelper;
import storage.StorageUtil;

public final class SaveImageClickListener implements View.OnClickListener {
    public final ImageView11 activity;

    @Override
    public final void onClick(View view) {
        ActivityHelper.prepareSave(activity);
        String path = activity.imagePath;
        // Saving is only handled on Android 11 and later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StorageUtil.prepare();
            System.out.println("mypath is 0 " + path);
            Uri uri = Uri.parse(path);
            // A failure is only printed; the toast is skipped, so the user sees no message.
            try {
                StorageUtil.saveDocument(activity, uri.toString());
                Toast.makeText(activity, "Image Saved to Gallery", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public SaveImageClickListener(ImageView11 activity) {
        this.activity = activity;
    }
}
