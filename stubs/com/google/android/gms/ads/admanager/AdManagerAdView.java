package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import request.LoadRequest;

/**
 * Stand-in for the ad SDK's banner view (the ad SDK is not rebuilt here): a plain, empty view
 * whose load request fills nothing.
 */
public class AdManagerAdView extends View {
    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(LoadRequest request) {
    }
}
