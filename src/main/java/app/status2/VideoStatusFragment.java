/*
 * Shows the video statuses found in the WhatsApp statuses folder as a two-column grid, with an
 * empty-state message and a button that opens WhatsApp. onCreateView binds the views, wires the
 * button, gives this fragment to a swipe-refresh listener and then calls loadStatuses.
 * loadStatuses lists the folder on the calling thread. A background task then sorts the files and
 * keeps only .mp4 names in statusItems. Back on the main thread, it switches the empty-state views
 * and installs the adapter and grid. statusItems is shared between the task's two steps and is
 * read only after the background step ends.
 */
package app.status2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.talvirel.hqstorysaverandvideodownloader.R;

import app.status.VideoAdapter;
import videorefresh.VideoRefreshListener;
import model.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class VideoStatusFragment extends Fragment {

  public RecyclerView recyclerView;

  /**
   * Rebuilt on each loadStatuses call, filled on the background thread and passed to the adapter
   * once filling is done.
   */
  public ArrayList<MediaItem> statusItems;

  /**
   * Together with the four fields below, forms the empty-state message; all five always get the
   * same visibility.
   */
  public LottieAnimationView lottieAnimation;
    public SwipeRefreshLayout swipeRefresh;
    public TextView emptyLabel;
    public TextView secondLabel;
    public TextView thirdLabel;
    public Button whatsAppButton;


  @Override
  @SuppressLint("MissingInflatedId")
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View fragmentView = inflater.inflate(R.layout.fragment_videos10, container, false);
    recyclerView = fragmentView.findViewById(R.id.recyclerView);

    swipeRefresh = fragmentView.findViewById(R.id.SwipRefreshLayout);

    emptyLabel = fragmentView.findViewById(R.id.textView1);

    secondLabel = fragmentView.findViewById(R.id.textView2);

    thirdLabel = fragmentView.findViewById(R.id.textView3);

    lottieAnimation = fragmentView.findViewById(R.id.lottie);

    whatsAppButton = fragmentView.findViewById(R.id.btnWA);
    // If WhatsApp is absent, the launch-intent lookup yields null and the Intent copy constructor
    // throws on it, so the catch shows the toast.
    whatsAppButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {

          Intent launchIntent = new Intent(getContext().getPackageManager().getLaunchIntentForPackage("com.whatsapp"));
          startActivity(launchIntent);

        } catch (Exception e) {
          Toast.makeText(getContext(), "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        }
      }
    });


    recyclerView.setHasFixedSize(true);
    // The listener is attached before the first load and receives this fragment itself.
    swipeRefresh.setOnRefreshListener(new VideoRefreshListener(this));
    loadStatuses();
    return fragmentView;

  }


    @SuppressLint("StaticFieldLeak")
    public final void loadStatuses() {
        String ROOT_SD_PATH = "/storage/emulated/0/";
        // Replaced before the folder check, so a missing folder leaves this empty while the
        // adapter and empty-state views stay as they were.
        statusItems = new ArrayList<>();

        String WHATSAPP_STATUSES_LOCATION = "WhatsApp/Media/.Statuses/";
        // The two parts join into /storage/emulated/0/WhatsApp/Media/.Statuses/.
        File path = new File(ROOT_SD_PATH + WHATSAPP_STATUSES_LOCATION);

        if (path.exists()) {
            // The folder is listed on the calling thread; only the sort and filter move to the
            // background.
            final File[] files = path.listFiles();
            // A folder that can't be listed, as without storage permission, loads nothing too.
            if (files == null) {
                return;
            }
            Log.d("Files", "Size: "+ files.length);

            // A one-element array lets the anonymous task assign the path, since captured locals
            // must be effectively final.
            final String[] filePath = {""};

            new AsyncTask<Void, Void, Void>() {

                @Override
                public Void doInBackground(Void... voids) {
                    // These locals inside the task hold the same strings as the outer ones, so the
                    // built path matches the folder that was listed.
                    String WHATSAPP_STATUSES_LOCATION = "WhatsApp/Media/.Statuses/";

                    // Sorts in place before filtering, so the kept videos stay newest first.
                    Arrays.sort(files, new VideoNewestFirstComparator());

                    for (int i = 0; i < files.length; i++) {
                        Log.d("Files", "FileName:" + files[i].getName());

                        String fileName = files[i].getName().substring(0, files[i].getName().length() - 4);

                        Log.d("Files", "FileName:" + fileName);

                        // Only names ending in .mp4 become items; images and other files are
                        // skipped.
                        if (files[i].getName().endsWith(".mp4")) {
                            String ROOT_SD_PATH = "/storage/emulated/0/";
                            filePath[0] = ROOT_SD_PATH + WHATSAPP_STATUSES_LOCATION + files[i].getName();
                            // The label drops the last four characters, e.g. clip.mp4 becomes
                            // clip.
                            MediaItem item = new MediaItem(filePath[0], files[i].getName().substring(0, files[i].getName().length() - 4));
                            statusItems.add(item);
                        }
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Void aVoid) {
                    // Runs on the main thread after doInBackground returns, so statusItems is
                    // complete here.
                    super.onPostExecute(aVoid);

                    // Any video hides the empty-state views: 2 items give GONE, 0 give VISIBLE.
                    int state = (statusItems.size() > 0) ?
                            View.GONE :
                            View.VISIBLE;

                    emptyLabel.setVisibility(state);
                    secondLabel.setVisibility(state);
                    thirdLabel.setVisibility(state);
                    whatsAppButton.setVisibility(state);
                    lottieAnimation.setVisibility(state);


                    // Each load installs a fresh adapter over the new list and a two-column grid.
                    FragmentActivity activity = getActivity();
                    VideoAdapter adapter = new VideoAdapter(activity, statusItems);
                    recyclerView.setAdapter(adapter);

                    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
                    recyclerView.setLayoutManager(layoutManager);
                }
            }.execute();

        }
    }

}
