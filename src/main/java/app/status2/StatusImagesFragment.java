/*
 * Shows the image statuses found in the WhatsApp statuses folder as a two-column grid, with an
 * empty-state message and a button that opens WhatsApp. onCreateView binds the views, wires the
 * button, calls loadStatuses and then hands this fragment to a swipe-refresh listener.
 * loadStatuses lists the folder on the calling thread. A background task then sorts and filters
 * the files into statusItems. Back on the main thread, it sets the adapter and layout and switches
 * the empty-state views. statusItems is shared between the two task steps and is only read after
 * the background step has finished.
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

import app.status.StatusAdapter;
import imagerefresh.ImageRefreshListener;
import model.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@SuppressLint("MissingInflatedId")
public class StatusImagesFragment extends Fragment {

  public RecyclerView recyclerView;

  /**
   * Rebuilt by each loadStatuses call, filled on the background thread, then handed to the adapter
   * in onPostExecute.
   */
  public ArrayList<MediaItem> statusItems;


    /**
     * These five views form the empty-state message and always get the same visibility, shown only
     * when no image was found.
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

    View fragmentView = inflater.inflate(R.layout.fragment_images10, container, false);
    recyclerView = fragmentView.findViewById(R.id.recyclerView);

    swipeRefresh = fragmentView.findViewById(R.id.SwipRefreshLayout);

    emptyLabel = fragmentView.findViewById(R.id.textView1);

    secondLabel = fragmentView.findViewById(R.id.textView2);

    thirdLabel = fragmentView.findViewById(R.id.textView3);

    lottieAnimation = fragmentView.findViewById(R.id.lottie);

    whatsAppButton = fragmentView.findViewById(R.id.btnWA);
    // If WhatsApp is not installed, the launch-intent lookup yields null and the Intent copy
    // constructor throws on it, so the catch shows the toast instead of launching.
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
    // Loads immediately so the grid is filled when the view first appears.
    loadStatuses();

     swipeRefresh.setOnRefreshListener(new ImageRefreshListener(this));

    return fragmentView;
  }

    @SuppressLint("StaticFieldLeak")
    public final void loadStatuses() {
        // Replaced before the folder check, so a missing folder leaves this empty without touching
        // the adapter or the empty-state views.
        statusItems = new ArrayList<>();

        File path = new File("/storage/emulated/0/WhatsApp/Media/.Statuses/");

        if (path.exists()) {
            // Only the listing happens here on the calling thread; sorting and filtering run in
            // the background task below.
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
                    // Sorts in place before filtering, so the items keep newest-first order in the
                    // grid.
                    Arrays.sort(files, new ImageNewestFirstComparator());

                    for (int i = 0; i < files.length; i++) {
                        Log.d("Files", "FileName:" + files[i].getName());

                        String fileName = files[i].getName().substring(0, files[i].getName().length() - 4);

                        Log.d("Files", "FileName:" + fileName);

                        // Keeps names ending in .jpg or gif; anything else, such as an .mp4 file,
                        // is skipped.
                        if (files[i].getName().endsWith(".jpg") || files[i].getName().endsWith("gif")) {

                            filePath[0] = "/storage/emulated/0/WhatsApp/Media/.Statuses/" +
                                    files[i].getName();

                            // The label drops the last four characters of the name, e.g. abc.jpg
                            // becomes abc.
                            MediaItem item = new MediaItem(filePath[0], files[i].getName().substring(0, files[i].getName().length() - 4));
                            statusItems.add(item);

                        }
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                    // Runs on the main thread after doInBackground returns, so statusItems is
                    // complete; each load installs a fresh adapter and a two-column grid.
                    FragmentActivity activity = getActivity();
                    StatusAdapter adapter = new StatusAdapter(activity, statusItems);
                    recyclerView.setAdapter(adapter);

                    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
                    recyclerView.setLayoutManager(layoutManager);

                    // Any item hides the empty-state views: 3 items give GONE, 0 items give
                    // VISIBLE.
                    int state = (statusItems.size() != 0) ?
                            View.GONE :
                            View.VISIBLE;

                    emptyLabel.setVisibility(state);
                    secondLabel.setVisibility(state);
                    thirdLabel.setVisibility(state);
                    whatsAppButton.setVisibility(state);
                    lottieAnimation.setVisibility(state);
                }
            }.execute();

        }
    }

}
