/*
 * Builds the phone storage that the app's document-tree code reads. It registers a mounted,
 * emulated primary volume with the StorageManager shadow, creates ExternalStorageProvider under
 * its own authority, and writes a small set of sample statuses into the status folder. statusTree
 * gives the tree URI for that folder, and grant persists read and write access to it. Tests call
 * setUp before starting activities, and call grant only when access should already be given.
 */
package com.talvirel.hqstorysaverandvideodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;

import com.android.externalstorage.ExternalStorageProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The host set up as a phone has it: a primary storage volume, the system's external-storage
 * documents provider (a stand-in) and WhatsApp's status folder with a few sample statuses.
 */
public final class Host {
    /**
     * Path relative to the external storage root. It is also the part of every document id after
     * "primary:".
     */
    public static final String STATUSES = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";

    public static File setUp() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File storage = Environment.getExternalStorageDirectory();
        // The volume id "primary" is the prefix the document ids in statusTree and the tests start
        // with.
        shadowOf(context.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder(
                "primary", storage, "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        ProviderInfo info = new ProviderInfo();
        info.authority = ExternalStorageProvider.AUTHORITY;
        // Registered under info.authority, so URIs built with AUTHORITY resolve to this provider
        // instance.
        Robolectric.buildContentProvider(ExternalStorageProvider.class).create(info);
        File folder = new File(storage, STATUSES);
        // mkdirs returns false when the folder already exists. The result is ignored, so a
        // repeated setUp still works.
        folder.mkdirs();
        image(new File(folder, "sunset.jpg"), Color.rgb(255, 140, 0));
        image(new File(folder, "party.jpg"), Color.rgb(0, 150, 200));
        // The video file holds plain text; tests compare its bytes and never decode it.
        write(new File(folder, "dance.mp4"), "video one");
        // An empty .nomedia sits beside the samples, and the tab tests expect it never to be
        // listed.
        write(new File(folder, ".nomedia"), "");
        return folder;
    }

    /** A small one-colour JPEG (a real one in native graphics mode). */
    public static void image(File file, int color) throws IOException {
        // 64×64 pixels of one colour, compressed at quality 90.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    public static void write(File file, String content) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // getBytes uses the platform default charset, which is enough for the plain ASCII text
            // written here.
            out.write(content.getBytes());
        }
    }

    /** The tree a user picks in the folder picker: WhatsApp's status folder. */
    public static Uri statusTree() {
        return DocumentsContract.buildTreeDocumentUri(ExternalStorageProvider.AUTHORITY, "primary:" + STATUSES);
    }

    public static void grant() {
        // Both read and write flags are taken. MainActivity11Test releases them with the same
        // pair.
        RuntimeEnvironment.getApplication().getContentResolver().takePersistableUriPermission(statusTree(),
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }
}
