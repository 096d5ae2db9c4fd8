package app.entry;

import androidx.fragment.app.r_2;

import entry.AppOpenAdManager;

public final class SessionResetCallback extends r_2 {
    public final AppOpenAdManager host;

    public SessionResetCallback(AppOpenAdManager host) {
        this.host = host;
    }

    @Override
    public void m() {
        AppOpenAdManager.adReady = true;
    }

    @Override
    public void i() {
    }

    /**
     * Drops the current content and clears showing before reloading, so the load starts fresh.
     */
    @Override
    public void g() {
        host.appOpenAd = null;
        AppOpenAdManager.adReady = true;
        AppOpenAdManager.isShowingAd = false;
        host.loadAd(AppOpenAdManager.adUnitId);
    }
}
