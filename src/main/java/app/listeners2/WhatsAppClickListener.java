/*
 * Click handler that closes the main activity's drawer when it is open, or otherwise launches the
 * app installed as package com.whatsapp.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.talvirel.hqstorysaverandvideodownloader.Android11.Activities.MainActivity11;

public final class WhatsAppClickListener implements View.OnClickListener {

    public final MainActivity11 activity;

    public WhatsAppClickListener(MainActivity11 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Unlike the menu listener, this click never opens the drawer.
        if (activity.drawerLayout.isDrawerOpen(activity.navigationView)) {
            activity.drawerLayout.closeDrawer(activity.navigationView);
        } else {
            try {
                activity.startActivity(new Intent(activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp")));
            } catch (Exception e) {
                // Any failure to build or start the launch intent ends in this toast rather than a
                // crash.
                Toast.makeText(activity, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
