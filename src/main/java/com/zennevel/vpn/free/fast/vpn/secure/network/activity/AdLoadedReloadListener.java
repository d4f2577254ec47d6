/*
 * Ad callback that keeps a MainActivity reference, so that the close event can reach that
 * activity's interstitial loader.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import com.google.android.gms.ads.AdListener;

/**
 * On onAdClosed(), requests another interstitial, the same as MainAdLoadListener.
 */
class AdLoadedReloadListener extends AdListener {
    final MainActivity activity;

    AdLoadedReloadListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        this.activity.loadInterstitialAd();
    }
}
