/*
 * Binds media items into RecyclerView rows in the same way as StatusAdapter, using the same row
 * layout, with a Glide preview and a play overlay for ".mp4" paths. The download button hands the
 * holder to VideoSaveListener, which calls back through outerAdapter() into copyRecursive and
 * copyFile. A tap on the row opens VideoView10 with the path and type extras. The holder, the
 * listener and the copy methods all share the adapter's context and items list.
 */
package app.status;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import model.MediaItem;

import com.bumptech.glide.Glide;
import com.talvirel.hqstorysaverandvideodownloader.Android10.activity.VideoView10;
import com.talvirel.hqstorysaverandvideodownloader.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public final class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    public Context context;
    /**
     * The constructor stores the caller's list itself, not a copy, and getItemCount reads its size
     * on each call.
     */
    public ArrayList<MediaItem> items;

    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView mainImage;
        public ImageView playButton;

        public VideoViewHolder(View view) {
            super(view);
            this.playButton = view.findViewById(R.id.playButtonImage);
            this.mainImage = view.findViewById(R.id.mainImageView);
            view.findViewById(R.id.downloadID).setOnClickListener(new VideoSaveListener(this));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The position is read at click time, so the extras describe the item this
                    // recycled holder currently shows.
                    MediaItem item = items.get(VideoViewHolder.this.getAdapterPosition());
                    Intent intent = new Intent(VideoAdapter.this.context, VideoView10.class);
                    intent.putExtra("video", item.path);
                    // Concatenating with "" turns the type into a String, so the extra is stored
                    // as a string rather than a number. "atype" is always the fixed string "1".
                    intent.putExtra("type", item.type + "");
                    intent.putExtra("atype", "1");
                    VideoAdapter.this.context.startActivity(intent);
                }
            });
        }

        /**
         * Lets VideoSaveListener reach the enclosing adapter's items, context and copy methods.
         */
        final VideoAdapter outerAdapter() {
            return VideoAdapter.this;
        }
    }

    public VideoAdapter(Context context, ArrayList<MediaItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    // Copies a single file into the destination, creating parent folders as needed.
    public final void copyFile(File file, File destination) throws IOException {
        if (!destination.getParentFile().exists()) {
            destination.getParentFile().mkdirs();
        }
        if (!destination.exists()) {
            destination.createNewFile();
        }
        FileChannel channel = new FileInputStream(file).getChannel();
        FileChannel fileChannel = null;
        try {
            // Opening a FileOutputStream truncates any existing destination, so a repeat save
            // replaces the earlier copy.
            fileChannel = new FileOutputStream(destination).getChannel();
            fileChannel.transferFrom(channel, 0, channel.size());
            // Shown once for each copied file, so a directory source produces one toast per file.
            Toast.makeText(this.context, "Video Saved to Gallery", Toast.LENGTH_SHORT).show();
        } catch (Throwable t) {
            channel.close();
            if (fileChannel != null) {
                fileChannel.close();
            }
            throw t;
        }
        channel.close();
        fileChannel.close();
    }

    // Copies a file or a whole directory tree into the target directory.
    public final void copyRecursive(String sourcePath, String targetDir) {
        try {
            File file = new File(sourcePath);
            File destination = new File(targetDir, file.getName());
            if (file.isDirectory()) {
                // Children are copied under targetDir plus the directory's name, which mirrors the
                // tree: /x/clips holding v.mp4 becomes /target/clips/v.mp4. An empty directory
                // leaves nothing behind.
                for (String child : file.list()) {
                    copyRecursive(new File(file, child).getPath(), destination.getPath());
                }
                return;
            }
            copyFile(file, destination);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.context, "Error " + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onBindViewHolder(VideoViewHolder videoViewHolder, int i) {
        MediaItem item = this.items.get(i);
        Glide.with(this.context).load(item.path).into(videoViewHolder.mainImage);
        // The play overlay is shown only for paths ending in lowercase ".mp4".
        videoViewHolder.playButton.setVisibility(item.path.endsWith(".mp4") ? View.VISIBLE : View.GONE);
    }

    @Override
    public final VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.r_items_statuses, viewGroup, false));
    }
}
