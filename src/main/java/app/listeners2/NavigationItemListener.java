/*
 * Handles drawer menu selections for the main activity. Help shows a popup that its OK button
 * closes, policy and rate build a view intent, share opens a chooser with a text message, and
 * unknown ids do nothing. Selections that leave an intent in the local variable fall through to
 * one shared startActivity call, while exits from the labelled block skip it. After every
 * selection the drawer is toggled and the event is reported as handled.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Button;

import com.google.android.material.navigation.NavigationView;
import com.talvirel.hqstorysaverandvideodownloader.Android11.Activities.MainActivity11;
import com.talvirel.hqstorysaverandvideodownloader.R;

public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {

    public final MainActivity11 activity;

    public NavigationItemListener(MainActivity11 activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Leaving this block with break handled skips the shared startActivity below; a plain
        // break out of the switch reaches it with intent set.
        handled: {
            Intent intent;
            switch (item.getItemId()) {
                case R.id.help:
                    {
                        Dialog dialog = new Dialog(activity);
                        dialog.setContentView(R.layout.help_popup);
                        // A transparent window background lets only the popup layout's own
                        // background show.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        ((Button) dialog.findViewById(R.id.btnOK)).setOnClickListener(new DismissClickListener(dialog));
                        dialog.show();
                        break handled;
                    }
                case R.id.policy:
                    {
                        String url = activity.getString(R.string.privacy_url);
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        break;
                    }
                case R.id.rate:
                    {
                        String packageName = activity.getPackageName();
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + packageName)));
                            // The store launch has already started, so this exit must skip the
                            // shared start, or the listing would be launched twice.
                            break handled;
                        } catch (ActivityNotFoundException e) {
                            // No store app: fall back to the web page
                            intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                            break;
                        }
                    }
                case R.id.share:
                    {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT,
                                new StringBuilder("Hey buddy! Download this Status Saver App and share with your friends.\n\n https://play.google.com/store/apps/details?id=")
                                .append(activity.getPackageName()).toString());
                        // The chooser lets the user pick the sending app; the message ends with
                        // the store link for this app's package.
                        activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
                        break handled;
                    }
                default:
                    break handled;
            }
            activity.startActivity(intent);
        }
        // Runs for every item, default included: an open drawer closes and a closed one opens.
        if (activity.drawerLayout.isDrawerOpen(activity.navigationView)) {
            activity.drawerLayout.closeDrawer(activity.navigationView);
        } else {
            activity.drawerLayout.openDrawer(activity.navigationView);
        }
        // Always true, so the item counts as selected.
        return true;
    }
}
