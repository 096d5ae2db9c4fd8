/*
 * Shows the .mp4 files of a folder the user granted earlier as a two-column grid, following the
 * same steps as the image list. onViewCreated finds the views, wires the open-app button and
 * registers a VideosRefreshListener for pulls, then calls loadVideos once. loadVideos rebuilds the
 * shared items list from the first persisted tree grant, shows or hides the empty-state views and
 * installs a fresh VideoAdapter.
 */
package app.statusviewer;

import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.talvirel.hqstorysaverandvideodownloader.R;

import java.util.ArrayList;
import java.util.List;

import app.gallery.VideoAdapter;
import listeners.VideosRefreshListener;
import model.MediaItem;

public class VideosFragment extends Fragment {
    /**
     * Position of the persisted grant that loadVideos reads; 0 picks the first one the resolver
     * returns.
     */
    public static final int initialIndex = 0;

    /**
     * Replaced by a new instance on every load.
     */
    public VideoAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout container;
    public Button whatsAppButton;
    /**
     * The three messages, the animation and the button form one empty-state group, which
     * loadVideos shows or hides all together.
     */
    public TextView emptyMessage1;
    public TextView emptyMessage2;
    public TextView emptyMessage3;
    public LottieAnimationView emptyAnimation;
    /**
     * Backing list given to each new VideoAdapter. loadVideos clears and refills this same
     * instance, so the field can stay final.
     */
    public final ArrayList<MediaItem> items = new ArrayList<>();


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        return inflater.inflate(R.layout.fragment_videos11, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Every view field is assigned before loadVideos runs, because that method writes to them.
        recyclerView = view.findViewById(R.id.recyclerViewVideo);
        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        container = view.findViewById(R.id.videos_container);
        emptyMessage1 = view.findViewById(R.id.textView1);
        emptyMessage2 = view.findViewById(R.id.textView2);
        emptyMessage3 = view.findViewById(R.id.textView3);
        emptyAnimation = view.findViewById(R.id.lottie);
        whatsAppButton = view.findViewById(R.id.btnWA);

        // Opens another app when the empty-state button is tapped; see VideosWhatsAppListener.
        whatsAppButton.setOnClickListener(new VideosWhatsAppListener(this));


        // Pulls are handled by a VideosRefreshListener that receives this fragment. The spinner
        // starts stopped.
        swipeRefresh.setOnRefreshListener(new VideosRefreshListener(this));
        swipeRefresh.setRefreshing(false);
        // Two columns per row, set before any adapter is attached.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        // First load, run after all views and listeners are in place.
        loadVideos();

    }


    public final void loadVideos() {


        // The same gate the image list uses; below it nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {


            List<UriPermission> persistedUriPermissions = requireContext().getContentResolver().getPersistedUriPermissions();
            // Only the first persisted grant is read. Without one there is nothing to list, so the
            // views keep their state and only a pull's spinner stops.
            if (persistedUriPermissions.isEmpty()) {
                swipeRefresh.setRefreshing(false);
                return;
            }
            Uri persistedUri = persistedUriPermissions.get(initialIndex).getUri();
            // The grant's URI names a tree, not a document. These two calls give the URI of the
            // tree's root document so it can be opened as a DocumentFile.
            String treeDocumentId = DocumentsContract.getTreeDocumentId(persistedUri);
            Uri buildDocumentUriUsingTree = DocumentsContract.buildDocumentUriUsingTree(persistedUri, treeDocumentId);
            DocumentFile documentTree = DocumentFile.fromTreeUri(requireContext(), buildDocumentUriUsingTree);

            // Cleared first so that a refresh replaces the earlier listing instead of appending
            // duplicates.
            items.clear();

            // Only direct children are listed. A MediaItem is built for every entry but kept only
            // when its name ends with lowercase .mp4; CLIP.MP4 would be skipped because endsWith
            // is case-sensitive.
            for (DocumentFile entry : documentTree.listFiles()) {
                MediaItem mediaItem = new MediaItem(entry);
                if (entry.getName().endsWith(".mp4")) {
                    items.add(mediaItem);
                }
            }

        // Any match hides the prompt and the open-app button; an empty result shows them.
        if (items.size() > 0) {
            emptyMessage1.setVisibility(View.GONE);
            emptyMessage2.setVisibility(View.GONE);
            emptyMessage3.setVisibility(View.GONE);
            whatsAppButton.setVisibility(View.GONE);
            emptyAnimation.setVisibility(View.GONE);
        } else {
            emptyMessage1.setVisibility(View.VISIBLE);
            emptyMessage2.setVisibility(View.VISIBLE);
            emptyMessage3.setVisibility(View.VISIBLE);
            whatsAppButton.setVisibility(View.VISIBLE);
            emptyAnimation.setVisibility(View.VISIBLE);
        }

            // The new adapter wraps the same items list and replaces the previous one on the grid.
            adapter = new VideoAdapter(items);
            recyclerView.setAdapter(adapter);
            adapter.notifyItemInserted(items.size());

            // Stops the spinner a pull started. On the first load it is already off.
            swipeRefresh.setRefreshing(false);

        }
    }


}
