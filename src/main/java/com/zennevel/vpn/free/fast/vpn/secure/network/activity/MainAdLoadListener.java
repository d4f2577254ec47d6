package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import com.google.android.gms.ads.AdListener;

/**
 * Each a() callback starts another interstitial load on the activity.
 */
class MainAdLoadListener extends AdListener {
    final MainActivity activity;

    MainAdLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        super.d();
    }

    @Override
    public void a() {
        super.a();
        this.activity.loadInterstitialAd();
    }
}
