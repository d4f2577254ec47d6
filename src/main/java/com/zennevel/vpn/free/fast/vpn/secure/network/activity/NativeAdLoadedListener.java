package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import android.util.Log;

class NativeAdLoadedListener implements com.google.android.gms.ads.formats.j.b_2 {
    final MainActivity activity;

    NativeAdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.google.android.gms.ads.formats.j ad) {
        Log.i("mytag", "on native ad loaded");
        // The previous ad gets a() called before the new ad replaces it, so only one is held.
        if (this.activity.nativeAd != null) {
            this.activity.nativeAd.a();
        }
        this.activity.nativeAd = ad;
    }
}
