/*
 * Runs the whole app start as a script. Each screen is reached by taking the intent the previous
 * screen started and building the class its component names. The entry screen's dialog button
 * leads to the folder picker. The test stops the entry screen, hands back Host.statusTree() as the
 * picked tree, restarts it, and then opens whatever screen it starts next. There are no
 * assertions, so the run fails only when a step throws, for example a NullPointerException when an
 * expected dialog or intent is absent.
 */
package com.talvirel.hqstorysaverandvideodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import model.MediaItem;

/**
 * The start: launches the app's launcher activity on a host set up as a phone, lets the splash run
 * out, answers the folder picker as a user would and prints each screen it reaches. A PNG of the
 * main screen is saved as target/main-screen.png. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Sets up files but takes no grant, so the entry screen finds no folder access and shows
        // its popup.
        Host.setUp();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = open(launch);
        // Moves the looper clock 11 s ahead, past the longest splash wait, so the splash has
        // started its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));

        // Keeps the controller rather than just the activity, because the picker result has to
        // arrive between a stop and a restart.
        ActivityController<? extends Activity> entry = controller(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        System.out.println("  dialog: permission popup, showing=" + popup.isShowing());
        popup.findViewById(R.id.conti).performClick();
        Intent picker = shadowOf(entry.get()).getNextStartedActivityForResult().intent;
        System.out.println("  folder picker: " + picker.getAction() + " at " + picker.getParcelableExtra("android.provider.extra.INITIAL_URI"));
        // Delivering the result while stopped and then restarting mirrors a return from the system
        // picker.
        entry.pause().stop();
        shadowOf(entry.get()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Host.statusTree()));
        entry.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();

        Activity main = open(shadowOf(entry.get()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Fragments without a view are skipped, since they have nothing shown to report.
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment.getView() == null) {
                continue;
            }
            System.out.println("  tab " + fragment.getClass().getSimpleName() + ": " + listed(fragment));
        }
        // Ten rounds of a 100 ms sleep plus idle give loading done off the main looper time to
        // finish and post back before the capture.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        save(main.getWindow().getDecorView(), new File("target/main-screen.png"));
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        return controller(intent).get();
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> controller(Intent intent) throws ClassNotFoundException {
        // The started intent must name an explicit component. An implicit one has none and throws
        // here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() drives create, start, resume and visible, so the screen is laid out before
        // anything is read from it.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        System.out.println("Screen: " + type.getSimpleName());
        return controller;
    }

    private static String listed(Fragment fragment) throws ReflectiveOperationException {
        StringBuilder names = new StringBuilder();
        // getField finds only public fields, inherited ones included, so each tab class must
        // expose a public items that is iterable and holds MediaItem objects.
        for (Object item : (Iterable<?>) fragment.getClass().getField("items").get(fragment)) {
            names.append(((MediaItem) item).file.getName()).append(' ');
        }
        return names.toString();
    }

    private static void save(View view, File file) throws Exception {
        // The bitmap takes the decor view's laid-out size. A zero width or height makes
        // createBitmap throw, and the target directory must already exist for the write.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }
}
