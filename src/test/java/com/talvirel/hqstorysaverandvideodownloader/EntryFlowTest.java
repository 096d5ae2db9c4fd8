/*
 * Tests the splash and entry screens. For the splash they check the offline wait, the online wait
 * with no ad, and the ad that fills and is dismissed. For the entry screen they check the
 * folder-tree request on Android 11 and up, the popup's cancel, and the runtime permission path
 * below Android 11. Timing is checked by advancing the main looper clock in chosen steps and
 * testing whether a screen was started yet. The ad fill switch, the AppOpenAdManager flags and
 * SDK_INT are static, and reset puts them back after each test, so one test's setting does not
 * leak into the next.
 */
package com.talvirel.hqstorysaverandvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;

import com.android.externalstorage.ExternalStorageProvider;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.talvirel.hqstorysaverandvideodownloader.Android10.activity.MainActivity10;
import com.talvirel.hqstorysaverandvideodownloader.Android11.Activities.MainActivity11;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import entry.AppOpenAdManager;

@RunWith(RobolectricTestRunner.class)
public class EntryFlowTest {
    /**
     * The same text is expected both when the entry screen opens without folder access and when
     * denied permissions come with a rationale.
     */
    private static final String NO_ACCESS = "Please allow Permission to continue...";

    @After
    public void reset() {
        AppOpenAd.fillLoads(false);
        AppOpenAdManager.adReady = false;
        AppOpenAdManager.isShowingAd = false;
        // Restores the level that entryBelowAndroid11RequestsStoragePermissions lowers to 29.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    private static void idle(long millis) {
        // Moves the looper clock forward by millis and runs every task due up to then. Passing 0
        // runs only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void assertOpened(Activity from, Class<?> screen) {
        // Reading the next started intent also removes it. If nothing was started, the test fails
        // with a NullPointerException rather than an assertion.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashOfflineOpensEntryAfter200ms() {
        // No active network puts the splash on its offline path.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashScreen_Activity splash = Robolectric.buildActivity(SplashScreen_Activity.class).setup().get();
        // Nothing has started at 150 ms but the entry screen has at 250 ms, so the offline wait
        // lies between those two times.
        idle(150);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(100);
        assertOpened(splash, EntryActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOnlineWithoutAdMovesOnAfterTenSeconds() {
        // The default network info is left in place, so this run takes the online path with no ad
        // loaded.
        SplashScreen_Activity splash = Robolectric.buildActivity(SplashScreen_Activity.class).setup().get();
        // Same bracketing: nothing at 9 s, the entry screen by 11 s, so the wait ends in between.
        idle(9000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(2000);
        assertOpened(splash, EntryActivity.class);
    }

    @Test
    public void splashShowsFilledAdThenEntryOnceDismissed() {
        // With loads filling, 300 ms is enough for the ad to show and close and for the entry
        // screen to start. The manager's ad reference is cleared afterwards.
        AppOpenAd.fillLoads(true);
        SplashScreen_Activity splash = Robolectric.buildActivity(SplashScreen_Activity.class).setup().get();
        idle(300);
        assertOpened(splash, EntryActivity.class);
        assertNull(splash.appOpenAdManager.appOpenAd);

        // A second splash with no fill falls back to the long wait.
        AppOpenAd.fillLoads(false);
        SplashScreen_Activity again = Robolectric.buildActivity(SplashScreen_Activity.class).setup().get();
        idle(11000);
        assertOpened(again, EntryActivity.class);
    }

    @Test
    public void entryOnAndroid11AsksForTheStatusFolder() throws Exception {
        // Files are set up without a grant, so the entry screen toasts and posts its popup.
        Host.setUp();
        ActivityController<EntryActivity> controller = Robolectric.buildActivity(EntryActivity.class).setup();
        EntryActivity entry = controller.get();
        assertEquals(NO_ACCESS, ShadowToast.getTextOfLatestToast());
        // The popup is shown by a posted task, so it only exists after the due tasks run.
        idle(0);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        entry.continueText.performClick();
        assertTrue(!popup.isShowing());
        Intent picker = shadowOf(entry).getNextStartedActivityForResult().intent;
        // Clears the started list so assertOpened later sees MainActivity11 and not the picker
        // intent.
        shadowOf(entry).clearNextStartedActivities();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // The flag value is compared exactly, so adding or removing any flag on the picker intent
        // breaks this check.
        assertEquals(67, picker.getFlags());
        // The initial location is compared as the full encoded URI string, so any change in how
        // the document id is built or encoded breaks this check.
        assertEquals("content://" + ExternalStorageProvider.AUTHORITY + "/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses",
                picker.getParcelableExtra("android.provider.extra.INITIAL_URI", Uri.class).toString());

        // Delivers the picker result between stop and restart, as on a real return from the
        // picker.
        controller.pause().stop();
        shadowOf(entry).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Host.statusTree()));
        controller.restart().resume();
        // get(0) assumes the status tree is the only persisted grant at this point.
        assertEquals(Host.statusTree(), entry.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        idle(0);
        assertOpened(entry, MainActivity11.class);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void cancelInThePopupActsAsBack() {
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        idle(0);
        Dialog popup = ShadowDialog.getLatestDialog();
        entry.cancelText.performClick();
        assertTrue(entry.isFinishing());
        assertTrue(!popup.isShowing());
    }

    @Test
    public void entryBelowAndroid11RequestsStoragePermissions() {
        // Level 29 sends the entry screen down the runtime-permission path; reset restores it
        // afterwards.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(entry).getLastRequestedPermission();
        // The same request code is passed back in the calls below, and two permissions are
        // requested.
        assertEquals(1234, request.requestCode);
        assertEquals(2, request.requestedPermissions.length);
        // Discards anything setup started, so the null checks below reflect only the permission
        // results.
        shadowOf(entry).getNextStartedActivity();

        // An empty result array, as for a cancelled request, must start nothing.
        entry.onRequestPermissionsResult(1234, EntryActivity.PERMISSIONS, new int[0]);
        idle(0);
        assertNull(shadowOf(entry).getNextStartedActivity());

        // Denial (-1) with the rationale flag set must toast and start nothing, leaving app data
        // untouched.
        shadowOf(entry.getPackageManager()).setShouldShowRequestPermissionRationale(EntryActivity.PERMISSIONS[0], true);
        ShadowToast.reset();
        entry.onRequestPermissionsResult(1234, EntryActivity.PERMISSIONS, new int[]{-1, -1});
        idle(0);
        assertEquals(NO_ACCESS, ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(entry.getSystemService(ActivityManager.class)).isApplicationUserDataCleared());
        assertNull(shadowOf(entry).getNextStartedActivity());

        // With the permissions granted and results of 0 (PERMISSION_GRANTED), the entry screen
        // moves on to MainActivity10.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(EntryActivity.PERMISSIONS);
        entry.onRequestPermissionsResult(1234, EntryActivity.PERMISSIONS, new int[]{0, 0});
        idle(0);
        assertOpened(entry, MainActivity10.class);
    }
}
