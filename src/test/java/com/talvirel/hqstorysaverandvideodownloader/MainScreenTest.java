/*
 * Tests behaviour the two main screens share: the buttons gathered by whatsAppButtons, the drawer
 * menu, back handling with its rate-or-exit dialog, and the in-app update flow. A final test
 * covers the callback that resets an ad session. Before each test Host sets up the files and
 * grants the tree, so MainActivity10 and MainActivity11 both start with content. After each test,
 * reset clears the update offer and the static ad flags that tests set. The store-fallback cases
 * first let the market link resolve, then call noStoreApp so that only the web page can open.
 */
package com.talvirel.hqstorysaverandvideodownloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.material.navigation.NavigationView;
import com.talvirel.hqstorysaverandvideodownloader.Android10.activity.MainActivity10;
import com.talvirel.hqstorysaverandvideodownloader.Android11.Activities.MainActivity11;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.entry.SessionResetCallback;
import appupdate.UpdateManagerFactory;
import entry.AppOpenAdManager;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Web store page prefix. rate falls back to this once the market link can no longer be
     * resolved.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    @Before
    public void host() throws Exception {
        Host.setUp();
        Host.grant();
    }

    @After
    public void reset() {
        UpdateManagerFactory.offerUpdate(false);
        AppOpenAdManager.adReady = false;
        AppOpenAdManager.isShowingAd = false;
    }

    private static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the drawer's slide to its end, as frames drawn over half a second would. */
    private static void settle(DrawerLayout drawer) {
        // 50 steps of 10 ms make up the half second. computeScroll moves the drawer's scroller one
        // step each time; without it the drawer stays mid-slide and isDrawerOpen does not show the
        // end state.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            drawer.computeScroll();
        }
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The toolbar icon first, then each tab's empty-state button. */
    private static List<View> whatsAppButtons(FragmentActivity activity, int toolbarIcon) {
        // Order matters. When two lists are joined in a test, indices 0 to 2 belong to the first
        // activity.
        List<View> buttons = new ArrayList<>();
        buttons.add(activity.findViewById(toolbarIcon));
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Tabs without a view are skipped, so only created tabs add a button.
            if (fragment.getView() != null) {
                buttons.add(fragment.getView().findViewById(R.id.btnWA));
            }
        }
        // One toolbar icon plus two tab buttons make three. Any other count fails here.
        assertEquals(3, buttons.size());
        return buttons;
    }

    @Test
    public void whatsAppButtonsOpenWhatsAppOrSayItIsMissing() {
        MainActivity10 main10 = start(MainActivity10.class);
        MainActivity11 main11 = start(MainActivity11.class);
        List<View> buttons = whatsAppButtons(main10, R.id.OpenWA_s);
        buttons.addAll(whatsAppButtons(main11, R.id.OpenWATop));
        // Before the package is installed, every button must show the not-installed toast.
        for (View button : buttons) {
            ShadowToast.reset();
            button.performClick();
            assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        }
        // Installs com.whatsapp with a launcher-filtered main activity, so a launch intent for the
        // package resolves to home.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(main10.getPackageManager()).installPackage(whatsApp);
        ComponentName home = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        shadowOf(main10.getPackageManager()).addActivityIfNotPresent(home);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main10.getPackageManager()).addIntentFilterForActivity(home, launcher);
        for (View button : buttons) {
            button.performClick();
            // Buttons 0 to 2 came from main10, and the rest from main11.
            Activity activity = buttons.indexOf(button) < 3 ? main10 : main11;
            assertEquals(home, next(activity).getComponent());
        }
        // The drawer is opened without animation. Tapping topImage must close it and start
        // nothing.
        main11.drawerLayout.openDrawer(main11.navigationView, false);
        main11.topImage.performClick();
        settle(main11.drawerLayout);
        assertFalse(main11.drawerLayout.isDrawerOpen(main11.navigationView));
        assertNull(next(main11));
    }

    private static void drawerItems(Activity activity, DrawerLayout drawer, NavigationView nav) {
        Menu menu = nav.getMenu();
        String pkg = activity.getPackageName();
        // Help keeps the drawer open and shows a dialog, and OK dismisses it. Rate closes the
        // drawer and opens the market link. Policy stays open and opens privacy_url. Share closes
        // the drawer.
        menu.performIdentifierAction(R.id.help, 0);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(nav));
        Dialog help = ShadowDialog.getLatestDialog();
        help.findViewById(R.id.btnOK).performClick();
        assertFalse(help.isShowing());
        menu.performIdentifierAction(R.id.rate, 0);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(nav));
        assertEquals("market://details?id=" + pkg, next(activity).getDataString());
        menu.performIdentifierAction(R.id.policy, 0);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(nav));
        assertEquals(activity.getString(R.string.privacy_url), next(activity).getDataString());
        menu.performIdentifierAction(R.id.share, 0);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(nav));
        // The started intent is a chooser, and the real ACTION_SEND rides inside EXTRA_INTENT.
        Intent send = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(pkg));
        // From here the market link can't resolve, so rate must open the web store page instead.
        noStoreApp(activity);
        menu.performIdentifierAction(R.id.rate, 0);
        assertEquals(STORE + pkg, next(activity).getDataString());
    }

    /** Only the web store page can be opened from here on. */
    private static void noStoreApp(Activity activity) {
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. Registering only the web store URL leaves the market link
        // unresolvable.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(STORE + activity.getPackageName())), new ResolveInfo());
    }

    @Test
    public void drawerItemsOfMainActivity10() {
        MainActivity10 main = start(MainActivity10.class);
        drawerItems(main, main.drawerLayout, main.navigationView);
    }

    @Test
    public void drawerItemsOfMainActivity11() {
        MainActivity11 main = start(MainActivity11.class);
        drawerItems(main, main.drawerLayout, main.navigationView);
    }

    @Test
    public void backClosesTheDrawerElseAsksToRateOrExit() {
        MainActivity10 main10 = start(MainActivity10.class);
        MainActivity11 main11 = start(MainActivity11.class);
        main10.drawerLayout.openDrawer(main10.navigationView, false);
        // Back with the drawer open must only close the drawer.
        main10.onBackPressed();
        settle(main10.drawerLayout);
        assertFalse(main10.drawerLayout.isDrawerOpen(main10.navigationView));
        main11.drawerLayout.openDrawer(main11.navigationView, false);
        main11.onBackPressed();
        settle(main11.drawerLayout);
        assertFalse(main11.drawerLayout.isDrawerOpen(main11.navigationView));
        // No dialog has been shown yet in this test, so neither back press reached the
        // rate-or-exit dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // With the drawer closed, back shows the dialog. Its rate button opens the market link and
        // dismisses the dialog.
        main10.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=" + main10.getPackageName(), next(main10).getDataString());
        assertFalse(dialog.isShowing());
        noStoreApp(main10);
        main10.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.rate).performClick();
        assertEquals(STORE + main10.getPackageName(), next(main10).getDataString());

        // For both screens, exit in the back dialog must finish the activity and dismiss the
        // dialog.
        for (Activity main : new Activity[] {main10, main11}) {
            main.onBackPressed();
            dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.exit).performClick();
            assertTrue(main.isFinishing());
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void updateFlowStartsOnlyWhenOfferedAndAFailureIsLogged() {
        // Without an offer, neither screen starts the update flow.
        assertNull(shadowOf(start(MainActivity10.class)).getNextStartedActivityForResult());
        assertNull(shadowOf(start(MainActivity11.class)).getNextStartedActivityForResult());
        // Once an update is offered, each screen starts the flow with request code 1. Cancelling
        // it must log under the tag Thanks.
        UpdateManagerFactory.offerUpdate(true);
        MainActivity10 main10 = start(MainActivity10.class);
        MainActivity11 main11 = start(MainActivity11.class);
        for (Activity main : new Activity[] {main10, main11}) {
            ShadowActivity.IntentForResult flow = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(1, flow.requestCode);
            shadowOf(main).receiveResult(flow.intent, Activity.RESULT_CANCELED, null);
        }
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Thanks")) {
            logged.add(item.msg);
        }
        // The logged messages must be exactly these two, in this order.
        assertEquals(List.of("Update failed1", "Update flow failed1"), logged);
    }

    @Test
    public void sessionResetDropsTheClosedAdAndLoadsAgain() {
        // The manager is given a plain activity that is built but not set up.
        AppOpenAdManager manager = new AppOpenAdManager(Robolectric.buildActivity(Activity.class).get());
        manager.appOpenAd = new AppOpenAd();
        AppOpenAdManager.isShowingAd = true;
        // Dismissing must drop the closed ad, clear isShowingAd and start a new load. With loads
        // not filling, that load's failure is the first log under the tag mmmm.
        new SessionResetCallback(manager).onAdDismissedFullScreenContent();
        assertNull(manager.appOpenAd);
        assertFalse(AppOpenAdManager.isShowingAd);
        assertEquals("App open ad failed to load: No fill.", ShadowLog.getLogsForTag("mmmm").get(0).msg);
    }
}
