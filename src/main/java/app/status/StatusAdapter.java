/*
 * Binds a list of media items into RecyclerView rows that show a Glide preview and a play overlay
 * for ".mp4" paths. Each view holder wires two clicks: the download button passes the holder to
 * ImageSaveListener, which reaches back through outerAdapter() into copyRecursive and copyFile,
 * while a tap on the row opens ImageView10 with the item's path. The holder, the listener and the
 * copy methods all share the adapter's context and items list.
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
import com.talvirel.hqstorysaverandvideodownloader.Android10.activity.ImageView10;
import com.talvirel.hqstorysaverandvideodownloader.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public final class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusViewHolder> {
    public Context context;
    /**
     * The constructor stores the caller's list itself, not a copy, and getItemCount reads its size
     * on each call.
     */
    public ArrayList<MediaItem> items;

    public final class StatusViewHolder extends RecyclerView.ViewHolder {
        public ImageView mainImage;
        public ImageView playButton;

        public StatusViewHolder(View view) {
            super(view);
            this.playButton = view.findViewById(R.id.playButtonImage);
            this.mainImage = view.findViewById(R.id.mainImageView);
            view.findViewById(R.id.downloadID).setOnClickListener(new ImageSaveListener(this));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The position is read when the click happens, not when the row is bound, so
                    // the item matches whatever row this recycled holder shows now.
                    MediaItem item = items.get(StatusViewHolder.this.getAdapterPosition());
                    Intent intent = new Intent(StatusAdapter.this.context, ImageView10.class);
                    intent.putExtra("image", item.path);
                    StatusAdapter.this.context.startActivity(intent);
                }
            });
        }

        /**
         * Gives same-package listeners such as ImageSaveListener access to the enclosing adapter's
         * items, context and copy methods.
         */
        final StatusAdapter outerAdapter() {
            return StatusAdapter.this;
        }
    }

    public StatusAdapter(Context context, ArrayList<MediaItem> items) {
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
            // FileOutputStream truncates a destination that already exists, so saving the same
            // item again overwrites the earlier copy.
            fileChannel = new FileOutputStream(destination).getChannel();
            fileChannel.transferFrom(channel, 0, channel.size());
            // The toast appears once for each copied file, so saving a directory shows one toast
            // per file inside it.
            Toast.makeText(this.context, "Picture Saved to Gallery", Toast.LENGTH_SHORT).show();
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
                // Children go into targetDir plus the directory's own name, so the tree is rebuilt
                // under the target: a source /x/pics holding a.jpg ends up as /target/pics/a.jpg,
                // with the folder made by copyFile's mkdirs. An empty directory creates nothing.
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
    public final void onBindViewHolder(StatusViewHolder statusViewHolder, int i) {
        MediaItem item = this.items.get(i);
        Glide.with(this.context).load(item.path).into(statusViewHolder.mainImage);
        // The play overlay is shown only for paths ending in ".mp4". The test is case-sensitive,
        // so ".MP4" hides it.
        statusViewHolder.playButton.setVisibility(item.path.endsWith(".mp4") ? View.VISIBLE : View.GONE);
    }

    @Override
    public final StatusViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        return new StatusViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.r_items_statuses, viewGroup, false));
    }
}
