/*
 * Caches the thumbnail, play and download views of one inflated row, so binding sets them without
 * looking up ids each time.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirel.hqstorysaverandvideodownloader.R;

public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public ImageView downloadButton;
    public ImageView mainImage;
    public ImageView playButton;

    public MediaViewHolder(View itemView) {
        super(itemView);
        this.mainImage = itemView.findViewById(R.id.mainImageView);
        this.playButton = itemView.findViewById(R.id.playButtonImage);
        this.downloadButton = itemView.findViewById(R.id.downloadID);
    }
}
