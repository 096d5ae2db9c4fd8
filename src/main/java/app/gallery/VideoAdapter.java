/*
 * Binds media items to the same row layout as ImageAdapter, but opens items in the video activity.
 * Creating a holder stores the parent's context, which binding uses to load the thumbnail with
 * Glide and which the save listener reads for its toast. Each bound row gets save and open
 * listeners holding this adapter, the item and its position.
 */
package app.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talvirel.hqstorysaverandvideodownloader.R;

import java.util.List;

import model.MediaItem;

public final class VideoAdapter extends RecyclerView.Adapter<MediaViewHolder> {
    public Context context;
    public final List<MediaItem> items;

    public VideoAdapter(List<MediaItem> list) {
        this.items = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Must be set before binding, since Glide and the save listener read it.
        this.context = context;
        return new MediaViewHolder(LayoutInflater.from(context).inflate(R.layout.r_items_statuses, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(MediaViewHolder holder, @SuppressLint({"RecyclerView"}) int i) {
        // Unlike ImageAdapter, the play button's visibility is never set here, so it keeps
        // whatever the layout or a reused holder left.
        MediaItem mediaItem = this.items.get(i);
        Glide.with(this.context).load(mediaItem.file.getUri()).into(holder.mainImage);
        holder.downloadButton.setOnClickListener(new VideoSaveClickListener(this, mediaItem));
        holder.mainImage.setOnClickListener(new VideoOpenClickListener(this, mediaItem, i));
    }
}
