/*
 * Robolectric tests that run MainActivity11 against the sample status folder Host writes and the
 * tree grant it persists. They check that the image and video tabs list the right files and
 * refresh when the folder changes, that the tabs show an empty state without a grant, and that
 * rows and both viewer screens save, share and close. setUp prepares the host before launching the
 * activity, then pulls the two tab fragments out of the fragment manager so every test can reach
 * their recycler views. The helpers read each adapter's items list by reflection, find a row view
 * by file name and capture the intent a row tap starts. The viewer tests then build ImageView11
 * and VideoView11 from the very intent the list produced.
 */
package com.talvirel.hqstorysaverandvideodownloader.Android11.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvirel.hqstorysaverandvideodownloader.Host;
import com.talvirel.hqstorysaverandvideodownloader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.statusviewer.ImagesFragment;
import app.statusviewer.VideosFragment;
import model.MediaItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivity11Test {
    /**
     * Folder where saves are expected to land. assertCopied reads copies from it, and the
     * unreadable-source test calls list() on it and expects zero entries, so it must already exist
     * by then, because list() returns null for a missing directory.
     */
    private final File saved = new File(Environment.getExternalStorageDirectory(), "Download/Status Saver");
    /**
     * Status folder from Host.setUp, holding sunset.jpg, party.jpg, dance.mp4 and .nomedia. Tests
     * delete or add files here to change what the tabs list.
     */
    private File folder;
    private MainActivity11 main;
    private ImagesFragment images;
    private VideosFragment videos;

    @Before
    public void setUp() throws Exception {
        // Volume, provider, files and grant must all exist before the activity starts, because
        // checkTab reads the lists right after launch without a refresh.
        folder = Host.setUp();
        Host.grant();
        main = Robolectric.buildActivity(MainActivity11.class).setup().get();
        // Runs the main-looper tasks posted during setup so the tabs have filled their adapters
        // before any test reads them.
        idle();
        // Picks the tabs by type. If either tab is missing from the manager its field stays null,
        // and tests that use it fail with NullPointerException.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ImagesFragment) images = (ImagesFragment) tab;
            if (tab instanceof VideosFragment) videos = (VideosFragment) tab;
        }
    }

    @Test
    public void imagesTabListsJpgFilesAndRefreshes() throws Exception {
        // The expected names are in sorted order because names() sorts them, so party.jpg comes
        // before sunset.jpg. The .nomedia file must not appear.
        checkTab(images, images.recyclerView, ".jpg", "party.jpg", "sunset.jpg");
    }

    @Test
    public void videosTabListsMp4FilesAndRefreshes() throws Exception {
        checkTab(videos, videos.recyclerView, ".mp4", "dance.mp4");
    }

    @Test
    public void saveFromListCopiesStatus() throws Exception {
        // row() needs the view holder already laid out. Clicking the row's download view must copy
        // the file and toast.
        row(images.recyclerView, "sunset.jpg").findViewById(R.id.downloadID).performClick();
        assertCopied("sunset.jpg", "Image Saved to Gallery");
        row(videos.recyclerView, "dance.mp4").findViewById(R.id.downloadID).performClick();
        assertCopied("dance.mp4", "Video Saved to Gallery");
    }

    @Test
    public void saveOfUnreadableSourceClaimsNoSuccessAndCopiesNothing() {
        // Both viewers are built from tapped rows before any file is deleted, so the source goes
        // missing only at click time.
        Activity image = Robolectric.buildActivity(ImageView11.class, open(images.recyclerView, "sunset.jpg")).setup().get();
        Activity video = Robolectric.buildActivity(VideoView11.class, open(videos.recyclerView, "dance.mp4")).setup().get();
        View[] saves = {row(images.recyclerView, "sunset.jpg").findViewById(R.id.downloadID), row(videos.recyclerView, "dance.mp4").findViewById(R.id.downloadID),
                image.findViewById(R.id.ImageSave), video.findViewById(R.id.VideoSave)};
        // Removing the sources makes every one of the four save paths see an unreadable file.
        new File(folder, "sunset.jpg").delete();
        new File(folder, "dance.mp4").delete();
        // Clears earlier toasts, so the count below reflects only these four clicks.
        ShadowToast.reset();
        for (View save : saves) save.performClick();
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(0, saved.list().length);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }

    @Test
    public void tabsWithoutAFolderGrantShowTheEmptyState() {
        // Drops the grant Host.grant took, using the same flags, so a freshly built activity
        // starts with no folder access.
        main.getContentResolver().releasePersistableUriPermission(Host.statusTree(), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        MainActivity11 fresh = Robolectric.buildActivity(MainActivity11.class).setup().get();
        idle();
        for (Fragment tab : fresh.getSupportFragmentManager().getFragments()) {
            // Every fragment in the fresh manager must have a view here, or getView() gives null
            // and the test throws.
            assertEmptyState(tab.getView(), View.VISIBLE);
            SwipeRefreshLayout swipe = tab.getView().findViewById(R.id.swipeRefreshLayout);
            // Even with no grant, a pull-to-refresh must end with the spinner turned off.
            refresh(swipe);
            assertFalse(swipe.isRefreshing());
        }
    }

    @Test
    public void tappingRowOpensItsViewer() {
        Intent image = open(images.recyclerView, "sunset.jpg");
        assertEquals(ImageView11.class.getName(), image.getComponent().getClassName());
        // The viewer gets the file as a string extra holding the document URI built under the
        // granted tree.
        assertEquals(uri("sunset.jpg").toString(), image.getStringExtra("image"));
        Intent video = open(videos.recyclerView, "dance.mp4");
        assertEquals(VideoView11.class.getName(), video.getComponent().getClassName());
        assertEquals(uri("dance.mp4").toString(), video.getStringExtra("video"));
    }

    @Test
    public void imageViewerShowsSavesSharesAndCloses() throws Exception {
        ImageView11 viewer = Robolectric.buildActivity(ImageView11.class, open(images.recyclerView, "sunset.jpg")).setup().get();
        ImageView shown = viewer.findViewById(R.id.ImageView);
        // Waits for the picture for up to 100 tries of 20 ms each, about 2 s. Sleeping lets work
        // outside the main looper finish, and idle runs anything it posts back.
        for (int i = 0; i < 100 && shown.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(shown.getDrawable());
        viewer.findViewById(R.id.ImageSave).performClick();
        assertCopied("sunset.jpg", "Image Saved to Gallery");
        checkShareAndBack(viewer, R.id.ImageShare, uri("sunset.jpg"), "image/jpg");
    }

    @Test
    public void videoViewerPlaysSavesSharesAndCloses() throws Exception {
        VideoView11 viewer = Robolectric.buildActivity(VideoView11.class, open(videos.recyclerView, "dance.mp4")).setup().get();
        ShadowVideoView player = shadowOf((VideoView) viewer.findViewById(R.id.VideoView));
        assertEquals(uri("dance.mp4").toString(), player.getVideoURIString());
        // START means the viewer has already called start on the player after setting its URI.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        viewer.findViewById(R.id.VideoSave).performClick();
        assertCopied("dance.mp4", "Video Saved to Gallery");
        // The saved copy's path must also be handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(new File(saved, "dance.mp4").getPath()));
        checkShareAndBack(viewer, R.id.VideoShare, uri("dance.mp4"), "video/mp4");
    }

    /**
     * Checks one tab across three states. At launch the list holds exactly the given names and the
     * empty state is hidden. After every listed file is deleted and the tab refreshed, the list is
     * empty and the empty state shows. After one file named "new" plus type, for example new.jpg,
     * is written and the tab refreshed, only that file is listed.
     */
    private void checkTab(Fragment tab, RecyclerView list, String type, String... names) throws Exception {
        View root = tab.getView();
        SwipeRefreshLayout swipe = root.findViewById(R.id.swipeRefreshLayout);
        assertEquals(Arrays.asList(names), names(listed(list)));
        assertEmptyState(root, View.GONE);
        for (String name : names) new File(folder, name).delete();
        refresh(swipe);
        assertEquals(Collections.emptyList(), names(listed(list)));
        assertEmptyState(root, View.VISIBLE);
        Host.write(new File(folder, "new" + type), "new");
        refresh(swipe);
        assertEquals(Arrays.asList("new" + type), names(listed(list)));
        assertEmptyState(root, View.GONE);
        assertFalse(swipe.isRefreshing());
    }

    private static void assertEmptyState(View root, int visibility) {
        // These five views together form the empty state, and each must have the same visibility.
        for (int id : new int[]{R.id.textView1, R.id.textView2, R.id.textView3, R.id.btnWA, R.id.lottie}) {
            assertEquals(visibility, root.findViewById(id).getVisibility());
        }
    }

    /**
     * Does what a swipe gesture does: it turns the spinner on, then calls the layout's private
     * mListener directly. idle then runs the reload that call posts. Callers assert afterwards
     * that the listener turned the spinner off.
     */
    private static void refresh(SwipeRefreshLayout swipe) {
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        idle();
    }

    /**
     * Sorting makes comparisons independent of the adapter's order.
     */
    private static List<String> names(List<MediaItem> items) {
        List<String> names = new ArrayList<>();
        for (MediaItem item : items) names.add(item.file.getName());
        Collections.sort(names);
        return names;
    }

    /**
     * Relies on the adapter having a field named items. If it is renamed, the lookup fails at run
     * time.
     */
    private static List<MediaItem> listed(RecyclerView list) {
        return ReflectionHelpers.getField(list.getAdapter(), "items");
    }

    /**
     * Maps a file name to its adapter position, then to the bound view holder.
     * findViewHolderForAdapterPosition gives null for rows not laid out, so this relies on the few
     * sample rows all being on screen. A name that isn't listed fails with an AssertionError
     * carrying that name.
     */
    private static View row(RecyclerView list, String name) {
        List<MediaItem> items = listed(list);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).file.getName().equals(name)) return list.findViewHolderForAdapterPosition(i).itemView;
        }
        throw new AssertionError(name);
    }

    /**
     * The thumbnail tap starts its viewer through main, so the intent is read from main's shadow.
     * Reading it also removes it, so each call sees only its own tap.
     */
    private Intent open(RecyclerView list, String name) {
        row(list, name).findViewById(R.id.mainImageView).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static Uri uri(String name) {
        // Expected document URI: the granted tree plus the document id "primary:" + STATUSES + "/"
        // + name, for example ".../.Statuses/sunset.jpg" after the prefix.
        return DocumentsContract.buildDocumentUriUsingTree(Host.statusTree(), "primary:" + Host.STATUSES + "/" + name);
    }

    private void assertCopied(String name, String toast) throws Exception {
        // The source bytes come first and must still exist. The copy must match them byte for
        // byte.
        assertArrayEquals(Files.readAllBytes(new File(folder, name).toPath()), Files.readAllBytes(new File(saved, name).toPath()));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * The share button must start a chooser wrapping an ACTION_SEND with the given MIME type and
     * stream URI. The back arrow must then finish the viewer.
     */
    private static void checkShareAndBack(Activity viewer, int share, Uri uri, String type) {
        viewer.findViewById(share).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(type, send.getType());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        viewer.findViewById(R.id.arrowBack).performClick();
        assertTrue(viewer.isFinishing());
    }

    private static void idle() {
        // Runs only tasks that are already due and never moves the looper clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
