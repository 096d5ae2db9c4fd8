package com.google.android.gms.ads;

import android.content.Context;

import callback.VoidCallback;

/**
 * Stand-in for the ad SDK's entry point (the ad SDK is not rebuilt here): initialization completes
 * at once, with no ads network behind it.
 */
public final class MobileAds {
    public static void initialize(Context context, VoidCallback listener) {
        listener.onComplete();
    }
}
