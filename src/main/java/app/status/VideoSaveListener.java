/*
 * Handles the download button on a video row by copying the bound item into the saved-status
 * folder through VideoAdapter.copyRecursive. It then asks the media scanner to index the saved
 * file.
 */
package app.status;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import model.MediaItem;

import java.io.File;

public final class VideoSaveListener implements View.OnClickListener {
    public final VideoAdapter.VideoViewHolder holder;

    public VideoSaveListener(VideoAdapter.VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        MediaItem item = holder.outerAdapter().items.get(holder.getAdapterPosition());
        this.holder.outerAdapter().copyRecursive(item.path, "/storage/emulated/0/download/Saved Status/");
        // The scanned path is built from the item's fileName plus ".mp4", while copyRecursive
        // names the copy after the source file's own name.
        File file = new File("/storage/emulated/0/download/Saved Status/" + item.fileName + ".mp4");
        this.holder.outerAdapter().context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
