/*
 * Shows the AboutUs screen's interstitial ad as soon as the ad finishes loading, by reaching back
 * into that activity's interstitialAd field.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import com.google.android.gms.ads.AdListener;

class AboutUsAdListener extends AdListener {
    final AboutUs aboutUs;

    AboutUsAdListener(AboutUs aboutus)
    {
        aboutUs = aboutus;
    }

    @Override
    public void onAdLoaded()
    {
        super.onAdLoaded();
        aboutUs.interstitialAd.show();
    }
}
