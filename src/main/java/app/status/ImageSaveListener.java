package app.status;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import model.MediaItem;

import java.io.File;

/**
 * Click handler for a holder's download icon. It copies the item's media into the shared "Saved
 * Status" folder, then asks the media scanner to index the copy.
 */
public final class ImageSaveListener implements View.OnClickListener {
    public final StatusAdapter.StatusViewHolder holder;

    public ImageSaveListener(StatusAdapter.StatusViewHolder statusViewHolder) {
        this.holder = statusViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The item is read from the adapter's current list when the click happens, not captured at
        // bind time.
        MediaItem item = holder.outerAdapter().items.get(holder.getAdapterPosition());
        this.holder.outerAdapter().copyRecursive(item.path, "/storage/emulated/0/download/Saved Status/");
        // The scan names the copy by the source file's own name, as copyRecursive saves it. The
        // broadcast is sent even if the copy failed, because copyRecursive swallows errors.
        File file = new File("/storage/emulated/0/download/Saved Status/", new File(item.path).getName());
        this.holder.outerAdapter().context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
