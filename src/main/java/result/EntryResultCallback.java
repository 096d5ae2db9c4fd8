package result;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.talvirel.hqstorysaverandvideodownloader.EntryActivity;

/**
 * Result of the folder picker: a picked tree gets a persisted read and write grant, which
 * EntryActivity's onResume then sees.
 */
public final class EntryResultCallback implements ActivityResultCallback<ActivityResult> {
    public final EntryActivity activity;

    public EntryResultCallback(EntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri treeUri = data.getData();
            this.activity.getContentResolver().takePersistableUriPermission(treeUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }
}
