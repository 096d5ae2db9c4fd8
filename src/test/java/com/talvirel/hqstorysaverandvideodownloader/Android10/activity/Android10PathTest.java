/*
 * Drives MainActivity10, its image and video tabs and the two viewer activities with SDK_INT
 * forced to 29, against real files written under the fixed status and save paths on the host file
 * system. setUp creates any missing directories and notes what they already held, and addSamples
 * writes media with controlled modification times. tearDown deletes only what the tests added and
 * restores the SDK level. Helpers tap rows, download icons and viewer buttons, then check copied
 * bytes, toasts, broadcasts and started intents, while idle runs posted main-looper work.
 */
package com.talvirel.hqstorysaverandvideodownloader.Android10.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvirel.hqstorysaverandvideodownloader.EntryActivity;
import com.talvirel.hqstorysaverandvideodownloader.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.status.ViewPagerAdapter;
import app.status2.StatusImagesFragment;
import app.status2.VideoStatusFragment;
import model.MediaItem;

/** The below-Android-11 path on WhatsApp's fixed status folder and the fixed save folder. */
@RunWith(RobolectricTestRunner.class)
public class Android10PathTest {
    static final String STATUSES = "/storage/emulated/0/WhatsApp/Media/.Statuses/", SAVED = "/storage/emulated/0/download/Saved Status/";
    /**
     * Captured at construction so tearDown can put back the real SDK level after setUp overrides
     * it.
     */
    private final int sdk = Build.VERSION.SDK_INT;
    /**
     * made lists the directories setUp had to create, outermost first; before lists files already
     * in the two folders so that tearDown leaves them alone.
     */
    private final List<File> made = new ArrayList<>(), before = new ArrayList<>();

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        // AsyncTask work runs on the calling thread, so folder loads finish before the next
        // assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        for (String dir : new String[] {STATUSES, SAVED}) {
            int outermost = made.size();
            // Walks up to the first existing ancestor and inserts each missing directory at the
            // same index, so outer directories end up ahead of inner ones. SAVED shares the prefix
            // that STATUSES created, so only its own missing levels are added.
            for (File f = new File(dir); !f.exists(); f = f.getParentFile()) made.add(outermost, f);
            new File(dir).mkdirs();
            // File equality is by path, so the later contains check matches these entries against
            // a fresh listing.
            before.addAll(List.of(new File(dir).listFiles()));
        }
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        for (String dir : new String[] {STATUSES, SAVED}) {
            for (File f : new File(dir).listFiles()) {
                // Only files created during the test are removed, and preexisting ones stay.
                if (!before.contains(f)) f.delete();
            }
        }
        // Reverse order deletes the innermost directory first, since File.delete fails on a
        // directory that still has entries.
        for (int i = made.size() - 1; i >= 0; i--) made.get(i).delete();
    }

    @Test
    public void imagesTabListsImagesNewestFirstAndRefreshes() throws IOException {
        StatusImagesFragment tab = (StatusImagesFragment) tab(start(), 0);
        // Before any files exist, the empty-state labels, button and animation all show.
        visible(View.VISIBLE, tab.emptyLabel, tab.secondLabel, tab.thirdLabel, tab.whatsAppButton, tab.lottieAnimation);
        addSamples();
        refresh(tab.swipeRefresh);
        // From addSamples the times are new.jpg 3_000_002, anim.gif 2_000_001 and old.jpg
        // 1_000_000, so GIFs count as images and the newest comes first.
        assertEquals("new.jpg anim.gif old.jpg ", names(tab.statusItems, tab.recyclerView));
        visible(View.GONE, tab.emptyLabel, tab.secondLabel, tab.thirdLabel, tab.whatsAppButton, tab.lottieAnimation);
        // Image rows hide the play button, while video rows show it.
        visible(View.GONE, row(tab.recyclerView, 0).findViewById(R.id.playButtonImage));
    }

    @Test
    public void videosTabListsVideosNewestFirstAndRefreshes() throws IOException {
        VideoStatusFragment tab = (VideoStatusFragment) tab(start(), 1);
        visible(View.VISIBLE, tab.emptyLabel, tab.secondLabel, tab.thirdLabel, tab.whatsAppButton, tab.lottieAnimation);
        addSamples();
        refresh(tab.swipeRefresh);
        // clip.mp4 at 2_000_004 comes before older.mp4 at 1_000_003, and notes.txt at 3_000_005 is
        // left out although it is the newest.
        assertEquals("clip.mp4 older.mp4 ", names(tab.statusItems, tab.recyclerView));
        visible(View.GONE, tab.emptyLabel, tab.secondLabel, tab.thirdLabel, tab.whatsAppButton, tab.lottieAnimation);
        visible(View.VISIBLE, row(tab.recyclerView, 0).findViewById(R.id.playButtonImage));
    }

    @Test
    public void downloadIconSavesTheRowsFile() throws IOException {
        addSamples();
        MainActivity10 main = start();
        // Row 1 of the images tab is anim.gif and row 0 of the videos tab is clip.mp4, following
        // the newest-first order.
        saves(((StatusImagesFragment) tab(main, 0)).recyclerView, 1, "anim.gif", "Picture Saved to Gallery");
        saves(((VideoStatusFragment) tab(main, 1)).recyclerView, 0, "clip.mp4", "Video Saved to Gallery");
    }

    @Test
    public void tabsLoadNothingFromAnUnlistableFolder() throws IOException {
        // The folder is moved aside and an empty regular file takes its path, so listing it
        // returns null instead of entries.
        File folder = new File(STATUSES), aside = new File(folder.getPath() + ".aside");
        assertTrue(folder.renameTo(aside));
        try {
            Files.write(folder.toPath(), new byte[0]);
            MainActivity10 main = start();
            StatusImagesFragment images = (StatusImagesFragment) tab(main, 0);
            VideoStatusFragment videos = (VideoStatusFragment) tab(main, 1);
            assertTrue(images.statusItems.isEmpty() && videos.statusItems.isEmpty());
            visible(View.VISIBLE, images.emptyLabel, videos.emptyLabel);
        } finally {
            folder.delete();
            aside.renameTo(folder);
        }
    }

    @Test
    public void tappingARowOpensItsViewer() throws IOException {
        addSamples();
        MainActivity10 main = start();
        row(((StatusImagesFragment) tab(main, 0)).recyclerView, 0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageView10.class.getName(), open.getComponent().getClassName());
        // The image viewer gets the full status path in the image extra.
        assertEquals(STATUSES + "new.jpg", open.getStringExtra("image"));
        row(((VideoStatusFragment) tab(main, 1)).recyclerView, 0).performClick();
        open = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoView10.class.getName(), open.getComponent().getClassName());
        assertEquals(STATUSES + "clip.mp4 0 1", open.getStringExtra("video") + " " + open.getStringExtra("type") + " " + open.getStringExtra("atype"));
    }

    @Test
    public void viewersShowSaveShareAndClose() throws IOException {
        addSamples();
        ImageView10 image = open(ImageView10.class, "image", "new.jpg");
        // Glide's view target stores its request under this tag, so a non-null tag shows a load
        // was started into the view.
        assertTrue(image.imageView.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null);
        viewer(image, "new.jpg", R.id.ImageSave, R.id.ImageShare, "Image Saved", "image/jpg");
        VideoView10 video = open(VideoView10.class, "video", "clip.mp4");
        assertEquals(STATUSES + "clip.mp4", shadowOf(video.videoView).getVideoURIString());
        // The video view was given the status file as its URI and then started.
        assertEquals(ShadowVideoView.START, shadowOf(video.videoView).getCurrentVideoState());
        viewer(video, "clip.mp4", R.id.VideoSave, R.id.VideoShare, "Video Saved", "video/mp4");
    }

    @Test
    public void savingAMissingFileShowsTheErrorAndCopiesNothing() {
        ImageView10 image = open(ImageView10.class, "image", "gone.jpg");
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The stack trace goes to System.err, so it is captured in a buffer and the original
        // stream is restored in finally.
        System.setErr(new PrintStream(printed));
        try {
            image.saveButton.performClick();
        } finally {
            System.setErr(err);
        }
        String error = printed.toString();
        assertTrue(error.contains("FileNotFoundException: " + STATUSES + "gone.jpg") && error.contains("ImageView10.copyFile("));
        assertEquals("Error java.io.FileNotFoundException: " + STATUSES + "gone.jpg (No such file or directory)", ShadowToast.getTextOfLatestToast());
        // File.length returns 0 for a file that does not exist, so this holds whether the saved
        // file is absent or empty.
        assertEquals(0, new File(SAVED, "gone.jpg").length());
    }

    private void viewer(Activity viewer, String name, int save, int share, String toast, String type) throws IOException {
        viewer.findViewById(save).performClick();
        // Saving asks for the same permissions as EntryActivity before copying.
        assertArrayEquals(EntryActivity.PERMISSIONS, shadowOf(viewer).getLastRequestedPermission().requestedPermissions);
        // The save toast carries the save folder path after its text.
        copied(name, toast + SAVED);
        viewer.findViewById(share).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER + " " + Intent.ACTION_SEND + " " + type, chooser.getAction() + " " + send.getAction() + " " + send.getType());
        // The share goes through a chooser wrapping ACTION_SEND, with a content URI from the app's
        // .provider authority mapped onto the status folder.
        assertEquals("content://" + viewer.getPackageName() + ".provider/storage/WhatsApp/Media/.Statuses/" + name,
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        viewer.findViewById(R.id.arrowBack).performClick();
        // The back arrow finishes the viewer.
        assertTrue(viewer.isFinishing());
    }

    private void saves(RecyclerView list, int position, String name, String toast) throws IOException {
        row(list, position).findViewById(R.id.downloadID).performClick();
        copied(name, toast);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast is a media scan of the saved copy.
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(new File(SAVED, name)), scan.getData());
    }

    private static void copied(String name, String toast) throws IOException {
        // Compares the source and the saved copy byte for byte, then checks the latest toast.
        assertArrayEquals(Files.readAllBytes(Paths.get(STATUSES, name)), Files.readAllBytes(Paths.get(SAVED, name)));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void addSamples() throws IOException {
        String[] names = {"old.jpg", "anim.gif", "new.jpg", "older.mp4", "clip.mp4", "notes.txt"};
        for (int i = 0; i < names.length; i++) {
            File file = new File(STATUSES, names[i]);
            // Each file holds its own name, so byte comparisons can tell the files apart.
            Files.write(file.toPath(), ("status " + names[i]).getBytes());
            // i % 3 + 1 gives 1, 2 and 3 million milliseconds within each group of three, and
            // adding i keeps every time distinct.
            file.setLastModified((i % 3 + 1) * 1_000_000L + i);
        }
    }

    private static MainActivity10 start() {
        // setup runs the activity through create, start and resume, and the idle after it runs the
        // tab loads posted to the main looper.
        MainActivity10 main = Robolectric.buildActivity(MainActivity10.class).setup().get();
        idle();
        return main;
    }

    private static <T extends Activity> T open(Class<T> type, String extra, String name) {
        return Robolectric.buildActivity(type, new Intent().putExtra(extra, STATUSES + name)).setup().get();
    }

    private static Object tab(MainActivity10 main, int i) {
        // Fragments come straight from the pager adapter's list, with the images tab at index 0
        // and the videos tab at 1.
        return ((ViewPagerAdapter) main.viewPager.getAdapter()).fragments.get(i);
    }

    private static void refresh(SwipeRefreshLayout swipe) {
        // setRefreshing does not notify the listener, so the private listener is fetched by
        // reflection and called directly.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        idle();
        // Refreshing must have ended once the reload completes.
        assertFalse(swipe.isRefreshing());
    }

    private static String names(List<MediaItem> items, RecyclerView list) {
        // Rows are laid out in a two-column grid.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(items.size(), list.getAdapter().getItemCount());
        StringBuilder names = new StringBuilder();
        // Strips the folder prefix so only file names remain, each followed by a space.
        for (MediaItem item : items) names.append(item.path.substring(STATUSES.length())).append(' ');
        return names.toString();
    }

    private static View row(RecyclerView list, int position) {
        // Only rows bound to a view holder can be found, so the position must be laid out already.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void visible(int visibility, View... views) {
        for (View view : views) assertEquals(visibility, view.getVisibility());
    }

    private static void idle() {
        // Advances the paused main looper by one second, running anything posted or due within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
