package app.gallery;

import android.view.View;
import android.widget.Toast;

import model.MediaItem;
import storage.StorageUtil;

public final class ImageSaveClickListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final MediaItem item;

    public ImageSaveClickListener(ImageAdapter imageAdapter, MediaItem mediaItem) {
        this.adapter = imageAdapter;
        this.item = mediaItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Storage is prepared before the call below. The toast appears only when that call
        // returns; a failure is only printed.
        StorageUtil.prepare();
        try {
            String uri = this.item.file.getUri().toString();
            StorageUtil.saveDocument(this.adapter.context, uri);
            Toast.makeText(this.adapter.context, "Image Saved to Gallery", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
