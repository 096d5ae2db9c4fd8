/*
 * Click handler that saves the video shown by the viewer activity and asks the media scanner to
 * index the saved copy. It reads the activity's video path and file name after preparing the
 * activity, then on Android 11 and later saves through the storage helper.
 */
package app.listeners2;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.talvirel.hqstorysaverandvideodownloader.Android11.Activities.VideoView11;

import app.helpers.ActivityHelper;
import storage.MediaScanListener;
import storage.StorageUtil;

public final class SaveVideoClickListener implements View.OnClickListener {
    public final VideoView11 activity;

    @Override
    public final void onClick(View view) {
        ActivityHelper.prepareSave(activity);
        String path = activity.videoPath;
        String fileName = activity.fileName;
        // Saving is only handled on Android 11 and later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StorageUtil.prepare();
            Uri uri = Uri.parse(path);
            try {
                StorageUtil.saveDocument(activity, uri.toString());
                // The scan targets Download/Status Saver under external storage plus the
                // activity's file name, with a wildcard MIME type, and reports to a
                // MediaScanListener.
                MediaScannerConnection.scanFile(activity,
                        new String[]{Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/Download/Status Saver/" + fileName}, new String[]{"*/*"}, new MediaScanListener());
                Toast.makeText(activity, "Video Saved to Gallery", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                // A failed save or scan is only printed, and the toast is skipped.
                e.printStackTrace();
            }
        }
    }

    public SaveVideoClickListener(VideoView11 activity) {
        this.activity = activity;
    }
}
