/*
 * Splash screen that starts the mobile ads SDK. Only when a network is connected does it load an
 * app-open ad and poll for it for up to 10 seconds before moving on to EntryActivity. Without a
 * connection it goes straight to the entry screen.
 */
package com.talvirel.hqstorysaverandvideodownloader;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import callback.VoidCallback;

import entry.AdContentCallback;
import entry.AppOpenAdManager;

public class SplashScreen_Activity extends AppCompatActivity {
    public AppOpenAdManager appOpenAdManager;
    public CountDownTimer adTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        MobileAds.initialize(this, new VoidCallback() {
            @Override
            public void onComplete() {
            }
        });
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        NetworkInfo activeNetwork = null;
        if (cm != null) {
            activeNetwork = cm.getActiveNetworkInfo();
        }
        // Counts as connected only when an active network exists and reports both isConnected and
        // the CONNECTED state. A null ConnectivityManager counts as offline.
        if (activeNetwork != null && activeNetwork.isConnected() && activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
            isConnected = true;
        }
        if (isConnected) {

            appOpenAdManager = new AppOpenAdManager(this);
            appOpenAdManager.loadAd(getResources().getString(R.string.Adx_App_Open_ad));

            // Counts down 10000 ms with a tick about every 1000 ms; the first tick fires as soon
            // as start is called.
            adTimer = new CountDownTimer(10000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (AppOpenAdManager.adReady) {
                        AppOpenAdManager manager = appOpenAdManager;
                        // An ad is shown only when none is already showing and the manager holds a
                        // loaded ad. Otherwise a new load starts with the stored ad unit id.
                        if (!AppOpenAdManager.isShowingAd && manager.appOpenAd != null) {
                            Log.d("mmmm", "Will show ad.");
                            AdContentCallback contentCallback = new AdContentCallback(manager);
                            manager.appOpenAd.setContentCallback(contentCallback);
                            manager.appOpenAd.show(manager.activity);
                        } else {
                            Log.d("mmmm", "Can not show ad.");
                            manager.loadAd(AppOpenAdManager.adUnitId);
                        }
                        // Reached in both branches once the ready flag is set. Cancelling stops
                        // further ticks and also keeps onFinish from running, so the timer no
                        // longer opens the entry screen.
                        adTimer.cancel();
                        Log.d("mmmm", "ads is show");
                    }
                }

                @Override
                public void onFinish() {
                    // After 10 seconds with no ad shown, continue without one. An ad that became
                    // ready after the last tick was never shown, so it is skipped too.
                    if (!AppOpenAdManager.isShowingAd) {
                        openEntryScreen();
                    }
                }
            }.start();
        } else {
            openEntryScreen();
        }
    }

    public final void openEntryScreen() {
        // Waits 200 ms, then starts EntryActivity and finishes this activity, so back does not
        // return to the splash.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                startActivity(new Intent(SplashScreen_Activity.this, EntryActivity.class));
                finish();
            }
        }, 200);
    }
}
