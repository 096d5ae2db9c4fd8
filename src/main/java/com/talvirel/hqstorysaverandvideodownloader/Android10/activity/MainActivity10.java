/*
 * Main screen with two tabs, images first and videos second, each a status fragment shown in a
 * ViewPager. On creation it requests update info and gives a success listener the update manager.
 * It also starts the mobile ads SDK, loads a banner, and sets up a toolbar with a navigation
 * drawer. Back closes an open drawer, or else opens a dialog whose exit and rate buttons get their
 * own listeners. onActivityResult only logs an update result that is not OK.
 */
package com.talvirel.hqstorysaverandvideodownloader.Android10.activity;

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

import androidx.appcompat.app.AppCompatActivity;

import appupdate.UpdateManagerFactory;

import callback.VoidCallback;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.talvirel.hqstorysaverandvideodownloader.R;

import app.status2.StatusImagesFragment;
import app.status2.VideoStatusFragment;

import app.listeners.DialogExitListener;
import app.listeners2.RateClickListener;
import app.listeners.IntentSenderResultListener;
import app.listeners.NavigationItemListener;
import app.listeners.WhatsAppOpenListener;

import appupdate.UpdateManager;

import request.LoadRequest;

import app.status.ViewPagerAdapter;

import tasks.PendingTask;
import tasks.TaskExecutors;

public class MainActivity10 extends AppCompatActivity {
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public ActionBarDrawerToggle drawerToggle;

    public ViewPager viewPager;
    public TabLayout tabLayout;

    public Button rateButton;
    public TextView exitButton;
    /**
     * onActivityResult reacts only to results that carry this request code.
     */
    public int updateRequestCode = 1;
    public ImageView whatsAppButton;

    @Override
    @SuppressLint("MissingInflatedId")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main10);

        this.whatsAppButton = this.findViewById(R.id.OpenWA_s);

        this.viewPager = this.findViewById(R.id.viewPager);
        this.tabLayout = this.findViewById(R.id.tabs);

        UpdateManager appUpdateManager = UpdateManagerFactory.create(this);
        PendingTask appUpdateInfoTask = appUpdateManager.getUpdateInfoTask();
        // The listener receives both this activity and the manager the task came from. It runs on
        // TaskExecutors.DEFAULT once the info task succeeds.
        appUpdateInfoTask.addSuccessListener(TaskExecutors.DEFAULT, new IntentSenderResultListener(this, appUpdateManager));

        // The completion callback is empty. The banner request below is made right after
        // initialize is called, not from this callback.
        VoidCallback onInitializationCompleteListener = new VoidCallback() {
            @Override
            public void onComplete() {
            }
        };
        MobileAds.initialize(MainActivity10.this, onInitializationCompleteListener);

        AdManagerAdView adView = findViewById(R.id.adManagerAdView);
        // The request is built from a fresh builder with nothing set on it here.
        LoadRequest adRequest = new LoadRequest(new LoadRequest.Builder());
        adView.loadAd(adRequest);



        // The tabs are linked before the adapter exists. They are built from the adapter's titles
        // once the adapter is set on the ViewPager below.
        this.tabLayout.setupWithViewPager(this.viewPager);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(this.getSupportFragmentManager());
        StatusImagesFragment statusImagesFragment = new StatusImagesFragment();
        // fragments and titles are parallel lists: titles entry i labels fragment i, so each add
        // must be paired with the other and made in the same order.
        viewPagerAdapter.fragments.add(statusImagesFragment);
        viewPagerAdapter.titles.add("Images");

        VideoStatusFragment videoStatusFragment = new VideoStatusFragment();
        viewPagerAdapter.fragments.add(videoStatusFragment);
        viewPagerAdapter.titles.add("Videos");

        this.viewPager.setAdapter(viewPagerAdapter);

        whatsAppButton.setOnClickListener(new WhatsAppOpenListener(this));

        Toolbar toolbar = this.findViewById(R.id.main_toolbar);
        this.setSupportActionBar(toolbar);
        this.navigationView = this.findViewById(R.id.nav_view);
        this.drawerLayout = this.findViewById(R.id.drawer_layout);
        this.drawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.drawerLayout.addDrawerListener(this.drawerToggle);
        // syncState draws the toggle's icon to match whether the drawer is currently open; the
        // next line tints that icon white.
        this.drawerToggle.syncState();
        this.drawerToggle.getDrawerArrowDrawable().setColor(this.getResources().getColor(R.color.white));
        this.navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == updateRequestCode) {
            if (resultCode != RESULT_OK) {
                Log.d("Thanks", "Update failed" + requestCode);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back never finishes the activity directly. When the drawer is not open,
        // a dialog with exit and rate buttons opens instead.
        if (this.drawerLayout.isDrawerOpen(this.navigationView)) {
            this.drawerLayout.closeDrawer(this.navigationView);
        } else {
            // A new dialog is built on every back press, and exitButton and rateButton are
            // reassigned to that dialog's views each time.
            Dialog dialog = new Dialog(MainActivity10.this);
            dialog.setContentView(R.layout.activity_rating);
            // A transparent window background leaves only the layout's own drawn shape visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            exitButton = dialog.findViewById(R.id.exit);
            rateButton = dialog.findViewById(R.id.rate);


            exitButton.setOnClickListener(new DialogExitListener(this, dialog));

            rateButton.setOnClickListener(new RateClickListener(this, dialog));
            dialog.show();

        }
    }
}
