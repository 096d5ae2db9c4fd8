/*
 * Scan-completion callback that only writes the scanned path and its resulting URI to the debug
 * log under the tag MediaScan.
 */
package storage;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.d("MediaScan", "Scanned " + path + " -> " + uri);
    }
}
