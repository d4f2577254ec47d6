/*
 * Ad listener for the main activity that takes no action on a load failure and passes a load
 * success to the AdListener default.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import com.google.android.gms.ads.AdListener;

class MainInterstitialAdListener extends AdListener {
    final MainActivity activity;

    MainInterstitialAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
