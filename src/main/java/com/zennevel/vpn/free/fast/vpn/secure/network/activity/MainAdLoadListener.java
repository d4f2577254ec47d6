/*
 * Interstitial listener for the main activity. The loaded callback only defers to AdListener, so
 * the next load is triggered on close, not on load.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import com.google.android.gms.ads.AdListener;

/**
 * Each onAdClosed() callback starts another interstitial load on the activity.
 */
class MainAdLoadListener extends AdListener {
    final MainActivity activity;

    MainAdLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        this.activity.loadInterstitialAd();
    }
}
