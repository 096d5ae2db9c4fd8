package entry;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.talvirel.hqstorysaverandvideodownloader.SplashScreen_Activity;

/**
 * Content callback of the splash screen's app-open ad: once the ad is dismissed, the splash moves
 * on to the entry screen.
 */
public final class AdContentCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;

    public AdContentCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenAdManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.manager.appOpenAd = null;
        AppOpenAdManager.adReady = false;
        AppOpenAdManager.isShowingAd = false;
        ((SplashScreen_Activity) this.manager.activity).openEntryScreen();
    }
}
