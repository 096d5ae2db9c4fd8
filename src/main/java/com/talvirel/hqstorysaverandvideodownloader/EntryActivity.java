/*
 * Gate screen that checks storage access before handing off to the main screen. On API 23 to 29 it
 * requests the two storage permissions at runtime. From API 30 it posts
 * ShowPermissionDialogRunnable, and openStatusFolder launches the system folder picker, whose
 * result goes to EntryResultCallback. Once access is present, onResume moves on through
 * LaunchMainRunnable; otherwise it shows a reminder toast.
 */
package com.talvirel.hqstorysaverandvideodownloader;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

import app.entry.LaunchMainRunnable;
import app.entry.ShowPermissionDialogRunnable;

import java.util.Objects;

import result.EntryResultCallback;

public class EntryActivity extends AppCompatActivity {
    public Context context;
    public TextView cancelText;
    public TextView continueText;
    public static final String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity is started, as the activity result API requires.
     */
    public ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EntryResultCallback(this));

    /**
     * On API 30 and above, access counts as granted once any persisted URI permission exists.
     * Below that, both storage permissions must be granted.
     */
    public final boolean lacksStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return getContentResolver().getPersistedUriPermissions().size() <= 0;
        }
        // Returns at the first permission that is not granted, so one missing permission is enough
        // to count as lacking.
        for (String str : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), str) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public static void openStatusFolder(EntryActivity entryActivity) {
        Intent createOpenDocumentTreeIntent = null;
        // Reads the context field, which is set in onCreate and is null before then.
        StorageManager storageManager = (StorageManager) entryActivity.context.getSystemService(Context.STORAGE_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            createOpenDocumentTreeIntent = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
        }
        // The initial location is built from the picker intent's own initial URI. "/root/" is
        // swapped for "/document/", a fixed encoded path is appended, and the result is stored
        // back as the new initial URI.
        Uri initialUri = Uri.parse(((Uri) createOpenDocumentTreeIntent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI)).toString().replace("/root/", "/document/") + "%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");
        Log.d("URI", initialUri.toString());
        createOpenDocumentTreeIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialUri);
        // The persistable grant is what can make the API 30 check see a persisted permission.
        createOpenDocumentTreeIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        entryActivity.launcher.launch(createOpenDocumentTreeIntent);
    }

    @Override
    @SuppressLint("MissingInflatedId")
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_entry);
        this.context = getApplicationContext();
        // Below API 23 nothing is requested here, since permissions are granted at install time;
        // onResume then finds them present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && lacksStoragePermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Even with a zero delay, the runnable is queued on the main thread and so runs
                // only after onCreate returns.
                new Handler().postDelayed(new ShowPermissionDialogRunnable(this), 0);
            } else {
                // The result arrives in onRequestPermissionsResult with this request code.
                requestPermissions(PERMISSIONS, 1234);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1234 must match the request code used in onCreate. An empty result array, as on a
        // cancelled request, is ignored. Only a denial that the system won't ask again for clears
        // the app's data, which resets its permissions; a plain denial shows the toast.
        if (requestCode == 1234 && grantResults.length > 0) {
            if (lacksStoragePermission() && !shouldShowRequestPermissionRationale(permissions[0])) {
                Objects.requireNonNull((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
                recreate();
            } else if (lacksStoragePermission()) {
                Toast.makeText(this, "Please allow Permission to continue...", Toast.LENGTH_SHORT).show();
            } else {
                new Handler().postDelayed(new LaunchMainRunnable(this), 0);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume also runs after onCreate and after returning from the picker or the permission
        // prompt. Whichever path grants access, this check can then post the main-screen launch.
        if (lacksStoragePermission()) {
            Toast.makeText(this, "Please allow Permission to continue...", Toast.LENGTH_SHORT).show();
        } else {
            new Handler().postDelayed(new LaunchMainRunnable(this), 0);
        }
    }
}
