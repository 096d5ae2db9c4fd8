package app.gallery;

import android.view.View;
import android.widget.Toast;

import model.MediaItem;
import storage.StorageUtil;

public final class VideoSaveClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final MediaItem item;

    public VideoSaveClickListener(VideoAdapter videoAdapter, MediaItem mediaItem) {
        this.adapter = videoAdapter;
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
            Toast.makeText(this.adapter.context, "Video Saved to Gallery", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
