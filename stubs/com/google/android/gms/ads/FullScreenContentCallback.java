package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's full-screen content callback (the ad SDK is not rebuilt here): the
 * app-open ad reports shown, impression and dismissed through it. Every method is a
 * no-op, so a subclass overrides only what it needs.
 */
public class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdImpression() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
