package androidx.activity;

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

import app.coroutines.CompletedExceptionally;
import app.coroutines.CompletedWithCancellation;

/**
 * Saving a status from its content URI on Android 11 and later.
 */
public final class p_2 {

    /**
     * Copies the content at the content URI into "Download/Status Saver/" on external storage,
     * under the document's own name. Throws when the source can't be read or the copy fails.
     */
    public static void e(Context context, String uri) throws IOException {
        Uri source = Uri.parse(uri);
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            String name = DocumentFile.fromSingleUri(context, source).getName();
            File target = new File(Environment.getExternalStorageDirectory(), "Download/Status Saver/" + name);
            try (OutputStream out = new FileOutputStream(target)) {
                FileUtils.copy(in, out);
            }
        }
    }

    /**
     * The state a result completes a job with: a Throwable becomes CompletedExceptionally; a value
     * with an onCancellation handler is paired with it; any other value stays as it is.
     */
    public static Object g(Object result, ca.l_2 onCancellation) {
        if (result instanceof Throwable) {
            return new CompletedExceptionally((Throwable) result);
        }
        return onCancellation != null ? new CompletedWithCancellation(result, onCancellation) : result;
    }
}
