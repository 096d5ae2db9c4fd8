/*
 * Opens the tapped item in the ImageView11 activity. The item's URI suffix picks the extra key,
 * and the value comes from the adapter's list at the position captured when the row was bound.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import com.talvirel.hqstorysaverandvideodownloader.Android11.Activities.ImageView11;

import model.MediaItem;

public final class ImageOpenClickListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final MediaItem item;
    public final int position;

    public ImageOpenClickListener(ImageAdapter imageAdapter, MediaItem mediaItem, int i) {
        this.adapter = imageAdapter;
        this.item = mediaItem;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        // A URI ending in ".mp4" is sent under "video" and every other URI under "image"; both go
        // to the same activity.
        if (this.item.file.getUri().toString().endsWith(".mp4")) {
            // Reads the list when the click happens, not the stored item, so the value is whatever
            // sits at that index now.
            MediaItem mediaItem = this.adapter.items.get(this.position);
            intent = new Intent(view.getContext(), ImageView11.class);
            intent.putExtra("video", mediaItem.file.getUri().toString());
        } else {
            MediaItem mediaItem2 = this.adapter.items.get(this.position);
            intent = new Intent(view.getContext(), ImageView11.class);
            intent.putExtra("image", mediaItem2.file.getUri().toString());
        }
        view.getContext().startActivity(intent);
    }
}
