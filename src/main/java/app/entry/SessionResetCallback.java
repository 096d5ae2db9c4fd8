/*
 * Reacts to an app-open ad's full-screen events by updating AppOpenAdManager's static flags, and
 * does nothing on impressions.
 */
package app.entry;

import com.google.android.gms.ads.FullScreenContentCallback;

import entry.AppOpenAdManager;

public final class SessionResetCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;

    public SessionResetCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenAdManager.adReady = true;
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // On dismissal the used ad is dropped, the showing flag is cleared and a fresh ad is
        // requested with the shared unit id.
        manager.appOpenAd = null;
        AppOpenAdManager.adReady = true;
        AppOpenAdManager.isShowingAd = false;
        manager.loadAd(AppOpenAdManager.adUnitId);
    }
}
