/*
 * Binds a list of media items to RecyclerView rows held in MediaViewHolder. Creating a holder
 * stores the parent's context, which binding then uses for Glide and the save listener uses for
 * its toast. Each bound row gets a save listener and an open listener carrying the item and its
 * position.
 */
package app.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talvirel.hqstorysaverandvideodownloader.R;

import java.util.List;

import model.MediaItem;

public final class ImageAdapter extends RecyclerView.Adapter<MediaViewHolder> {
    public final List<MediaItem> items;

    public Context context;

    public ImageAdapter(List<MediaItem> list) {
        this.items = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @SuppressLint({"RecyclerView"})
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(MediaViewHolder holder, int i) {
        MediaItem mediaItem = this.items.get(i);
        // A URI ending in "jpg" hides the play button and any other shows it, e.g. ".../a.jpg"
        // hides, ".../a.mp4" shows. Both branches set it because holders are reused across rows.
        if (mediaItem.file.getUri().toString().endsWith("jpg")) {
            holder.playButton.setVisibility(View.GONE);
        } else {
            holder.playButton.setVisibility(View.VISIBLE);
        }
        Glide.with(this.context).load(mediaItem.file.getUri()).into(holder.mainImage);
        holder.downloadButton.setOnClickListener(new ImageSaveClickListener(this, mediaItem));
        holder.mainImage.setOnClickListener(new ImageOpenClickListener(this, mediaItem, i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context parentContext = parent.getContext();
        // Binding reads this field, so it must be set here before any onBindViewHolder call.
        this.context = parentContext;
        return new MediaViewHolder(LayoutInflater.from(parentContext).inflate(R.layout.r_items_statuses, parent, false));
    }
}
