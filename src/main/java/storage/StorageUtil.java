package storage;

import android.os.Environment;

import java.io.File;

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
}
