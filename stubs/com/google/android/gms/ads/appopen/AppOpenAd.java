package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;

import request.LoadRequest;

/**
 * Stand-in for the ad SDK's app-open ad (the ad SDK is not rebuilt here). Loads answer "no fill"
 * unless a test calls fillLoads(true). A shown ad reports shown at once and dismissed on the next
 * turn of the main looper, as if the user closed it.
 */
public class AppOpenAd {
    private static boolean fill;
    private FullScreenContentCallback contentCallback;

    public interface LoadCallback {
        void onAdLoaded(AppOpenAd ad);

        void onAdFailedToLoad(String error);
    }

    public static void fillLoads(boolean fill) {
        AppOpenAd.fill = fill;
    }

    public static void load(Context context, String adUnitId, LoadRequest request, LoadCallback callback) {
        if (fill) {
            callback.onAdLoaded(new AppOpenAd());
        } else {
            callback.onAdFailedToLoad("No fill.");
        }
    }

    public void setContentCallback(FullScreenContentCallback contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void show(Activity activity) {
        final FullScreenContentCallback callback = this.contentCallback;
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
