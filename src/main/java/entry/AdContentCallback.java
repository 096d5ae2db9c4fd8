package entry;

import androidx.fragment.app.r_2;

import com.talvirel.hqstorysaverandvideodownloader.SplashScreen_Activity;

/**
 * Content callback of the splash screen's app-open ad: once the ad is dismissed, the splash moves
 * on to the entry screen.
 */
public final class AdContentCallback extends r_2 {
    public final AppOpenAdManager manager;

    public AdContentCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void m() {
        AppOpenAdManager.isShowingAd = true;
    }

    @Override
    public void g() {
        this.manager.appOpenAd = null;
        AppOpenAdManager.adReady = false;
        AppOpenAdManager.isShowingAd = false;
        ((SplashScreen_Activity) this.manager.activity).openEntryScreen();
    }
}
