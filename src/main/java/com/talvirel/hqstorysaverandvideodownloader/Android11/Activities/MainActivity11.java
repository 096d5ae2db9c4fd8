/*
 * Builds the main screen: a two-tab pager for images and videos, a toolbar tied to a navigation
 * drawer, a top image click handler, an app update check and a banner ad. The back key first
 * closes an open drawer and otherwise shows a rating dialog. Results coming back with the update
 * request code are checked in onActivityResult, which only logs failures. Click, navigation and
 * update handling are done by listener objects that each receive this activity.
 */
package com.talvirel.hqstorysaverandvideodownloader.Android11.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.talvirel.hqstorysaverandvideodownloader.R;

import androidx.appcompat.app.AppCompatActivity;

import app.gallery.TabsPagerAdapter;

import app.listeners2.DismissDialogClickListener;
import app.listeners2.NavigationItemListener;
import app.listeners2.RateClickListener;
import app.listeners2.ResetCallbackImpl;
import app.listeners2.SuccessListener;
import app.listeners2.WhatsAppClickListener;

import appupdate.UpdateManager;
import appupdate.UpdateManagerFactory;

import app.statusviewer.ImagesFragment;
import app.statusviewer.VideosFragment;

import request.LoadRequest;

import tasks.PendingTask;
import tasks.TaskExecutors;

public class MainActivity11 extends AppCompatActivity {
    public TextView exitText;
    public Button rateButton;
    public NavigationView navigationView;
    public TabLayout tabLayout;

    /**
     * onActivityResult only reacts to results whose request code equals this value.
     */
    public int updateRequestCode = 1;

    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public ViewPager viewPager;
    public ImageView topImage;

    @Override
    public final void onBackPressed() {
        // The drawer check comes first, so one back press with the drawer open only closes it and
        // shows no dialog.
        if (drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawer(navigationView);
        } else {
            // Ask the user to rate the app before leaving
            Dialog dialog = new Dialog(MainActivity11.this);
            dialog.setContentView(R.layout.activity_rating);
            // A transparent window background keeps the window's default background from showing
            // around the layout.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Neither branch calls super.onBackPressed, so a back press never leaves the screen by
            // itself while the drawer is closed. It only opens this dialog.
            dialog.show();
            // These views are looked up in the dialog's own content (activity_rating), not in the
            // activity layout, so both lookups go through the dialog.
            exitText = dialog.findViewById(R.id.exit);
            rateButton = dialog.findViewById(R.id.rate);

            exitText.setOnClickListener(new DismissDialogClickListener(MainActivity11.this, dialog));
            // Both listeners are given the dialog as well as the activity, so they can act on the
            // dialog they belong to.
            rateButton.setOnClickListener(new RateClickListener(MainActivity11.this, dialog));
        }

    }

    @Override
    @SuppressLint("MissingInflatedId")
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.main_activity_11);
     
        this.topImage = findViewById(R.id.OpenWATop);
        this.tabLayout = findViewById(R.id.tabs);
        this.viewPager = findViewById(R.id.viewPager);
        // The tabs are linked before any adapter exists. They pick up their pages from the adapter
        // that is set on the pager later.
        this.tabLayout.setupWithViewPager(this.viewPager);
        TabsPagerAdapter tabsPagerAdapter = new TabsPagerAdapter(getSupportFragmentManager());
        ImagesFragment imagesFragment = new ImagesFragment();
        // The fragments and titles lists are filled in step, so index 0 is Images and index 1 is
        // Videos. Any new tab must add one entry to each list in the same order.
        tabsPagerAdapter.fragments.add(imagesFragment);
        tabsPagerAdapter.titles.add("Images");
        VideosFragment videosFragment = new VideosFragment();
        tabsPagerAdapter.fragments.add(videosFragment);
        tabsPagerAdapter.titles.add("Videos");
        // The adapter is set only after both pages are added, so the pager starts with both tabs
        // present.
        this.viewPager.setAdapter(tabsPagerAdapter);

        Toolbar mainToolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(mainToolbar);
        this.navigationView = findViewById(R.id.nav_view);

        this.drawerLayout = findViewById(R.id.drawer_layout);

        // The toggle is built with the toolbar that was just installed as the action bar, and the
        // two strings are its accessibility labels for opening and closing.
        this.drawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, mainToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.drawerLayout.addDrawerListener(this.drawerToggle);
        // Makes the toolbar icon match whether the drawer is currently open or closed.
        this.drawerToggle.syncState();
        this.drawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
        this.navigationView.setNavigationItemSelectedListener(new NavigationItemListener(MainActivity11.this));
     
        // Check for an available app update
        final UpdateManager appUpdateManager = UpdateManagerFactory.create(this);
        PendingTask task = appUpdateManager.getUpdateInfoTask();
        // The success listener runs on TaskExecutors.DEFAULT and gets both the activity and the
        // same update manager that produced the task.
        task.addSuccessListener(TaskExecutors.DEFAULT, new SuccessListener(MainActivity11.this, appUpdateManager));
        MobileAds.initialize(MainActivity11.this, ResetCallbackImpl.instance);
        AdManagerAdView adManagerAdView = findViewById(R.id.adManagerAdView);
        LoadRequest.Builder builder = new LoadRequest.Builder();
        // The ad request is built from a builder with nothing set on it.
        adManagerAdView.loadAd(new LoadRequest(builder));

        this.topImage.setOnClickListener(new WhatsAppClickListener(MainActivity11.this));

    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the base activity still sees every result before the update check
        // here.
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK for the update request is logged, e.g. cancelling. The message
        // appends the request code, so it reads "Update flow failed1".
        if (requestCode == this.updateRequestCode && resultCode != RESULT_OK) {
            Log.d("Thanks", "Update flow failed" + requestCode);
        }
    }

}
