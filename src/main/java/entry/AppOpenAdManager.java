/*
 * loadAd stores the unit id in a static field, then requests an app-open ad. On success the ad is
 * kept on this instance and adReady is set. On failure only a debug line is logged, and adReady
 * keeps its earlier value.
 */
package entry;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.appopen.AppOpenAd;

import request.LoadRequest;

/**
 * Loads the splash screen's app-open ad. adReady and isShowingAd are shared by the splash timer
 * and the ad's content callbacks.
 */
public class AppOpenAdManager {
    /**
     * These flags are static, so they span all instances; AdContentCallback sets both to false
     * when the ad is dismissed.
     */
    public static boolean adReady;
    public static boolean isShowingAd;
    public static String adUnitId;

    public final Activity activity;
    public AppOpenAd appOpenAd;

    public AppOpenAdManager(Activity activity) {
        this.activity = activity;
    }

    public void loadAd(String adUnitId) {
        AppOpenAdManager.adUnitId = adUnitId;
        AppOpenAd.load(this.activity, adUnitId, new LoadRequest(new LoadRequest.Builder()), new AppOpenAd.LoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // The instance field and the static flag are set together here, and
                // AdContentCallback clears both on dismissal.
                appOpenAd = ad;
                adReady = true;
            }

            @Override
            public void onAdFailedToLoad(String error) {
                Log.d("mmmm", "App open ad failed to load: " + error);
            }
        });
    }
}
