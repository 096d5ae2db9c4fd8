/*
 * Opens the tapped item in the VideoView11 activity. The item's URI suffix picks the extra key,
 * and the value is read from the adapter's list at the position captured when the row was bound.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import com.talvirel.hqstorysaverandvideodownloader.Android11.Activities.VideoView11;

import model.MediaItem;

public final class VideoOpenClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final MediaItem item;
    public final int position;

    public VideoOpenClickListener(VideoAdapter videoAdapter, MediaItem mediaItem, int i) {
        this.adapter = videoAdapter;
        this.item = mediaItem;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        // Only a URI ending in ".mp4" goes under "video"; any other, such as ".../b.jpg", goes
        // under "image".
        if (this.item.file.getUri().toString().endsWith(".mp4")) {
            MediaItem mediaItem = this.adapter.items.get(this.position);
            intent = new Intent(view.getContext(), VideoView11.class);
            intent.putExtra("video", mediaItem.file.getUri().toString());
        } else {
            MediaItem mediaItem2 = this.adapter.items.get(this.position);
            intent = new Intent(view.getContext(), VideoView11.class);
            intent.putExtra("image", mediaItem2.file.getUri().toString());
        }
        // The clicked view's context launches the activity, so the adapter's stored context is not
        // needed here.
        view.getContext().startActivity(intent);
    }
}
