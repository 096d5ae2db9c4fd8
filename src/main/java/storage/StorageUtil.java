package storage;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.FileUtils;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StorageUtil {

    /**
     * Creates "Download/Status Saver/" on external storage when it is missing; saved statuses go
     * there.
     */
    public static void prepare() {
        File folder = new File(Environment.getExternalStorageDirectory(), "Download/Status Saver/");
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    /**
     * Copies the content at the content URI into "Download/Status Saver/" on external storage,
     * under the document's own name. Throws when the source can't be read or the copy fails.
     */
    public static void saveDocument(Context context, String uri) throws IOException {
        Uri source = Uri.parse(uri);
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            String name = DocumentFile.fromSingleUri(context, source).getName();
            File target = new File(Environment.getExternalStorageDirectory(), "Download/Status Saver/" + name);
            try (OutputStream out = new FileOutputStream(target)) {
                FileUtils.copy(in, out);
            }
        }
    }
}
