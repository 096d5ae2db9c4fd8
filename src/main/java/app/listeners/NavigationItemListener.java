/*
 * Handles drawer menu choices on the main activity. Help opens a popup dialog, rate opens the
 * store page, policy opens the privacy URL, and share offers a text with the store link. After
 * every selection, including unknown ids, the drawer is toggled and true is returned.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Button;

import com.google.android.material.navigation.NavigationView;
import com.talvirel.hqstorysaverandvideodownloader.Android10.activity.MainActivity10;
import com.talvirel.hqstorysaverandvideodownloader.R;

public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
  public final MainActivity10 activity;
@Override
public final boolean onNavigationItemSelected(MenuItem menuItem) {
    String packageName;
    Intent intent;
    
    // Arrow cases do not fall through, so each id runs only its own block; other ids skip straight
    // to the drawer toggle.
    switch (menuItem.getItemId()) {
      case R.id.help -> {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.help_popup);
        // A transparent window background lets only the popup layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((Button) dialog.findViewById(R.id.btnOK)).setOnClickListener(new DialogDismissListener(dialog));
        dialog.show();
      }
      case R.id.rate -> {
        packageName = activity.getPackageName();
        try {
          // The market scheme needs a store app; without one, ActivityNotFoundException switches
          // to the web store page for the same package.
          activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
          activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
      }
      case R.id.policy -> {
        String url = activity.getString(R.string.privacy_url);
        intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
      }
      case R.id.share -> {
        var shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The link ends with this app's package name, appended after id= on the store URL.
        shareIntent.putExtra(Intent.EXTRA_TEXT, new StringBuilder("Hey buddy! Download this Status Saver App and share with your friends.\n\n https://play.google.com/store/apps/details?id=").append(activity.getPackageName()).toString());
        activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
      }
    }
    
    // This toggles rather than always closing: an open drawer closes and a closed one opens.
    if (activity.drawerLayout.isDrawerOpen(activity.navigationView)) {
      activity.drawerLayout.closeDrawer(activity.navigationView);
    } else {
      activity.drawerLayout.openDrawer(activity.navigationView);
    }
    // True tells NavigationView to show the chosen item as selected.
    return true;
  }
public NavigationItemListener(MainActivity10 activity) {
    this.activity = activity;
  }
}
