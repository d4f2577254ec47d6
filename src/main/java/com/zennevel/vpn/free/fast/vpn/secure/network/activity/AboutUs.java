/*
 * Drawer screen for the about text that also starts loading one interstitial ad as soon as it is
 * created, using the ad unit id from string resources.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zennevel.vpn.free.fast.vpn.secure.network.R;

public class AboutUs extends BaseDrawerActivity {
    /**
     * Package-private because DrawerScreensTest reads it to check which listener the ad was given.
     */
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit));
        // Shown once loaded.
        interstitialAd.setAdListener(new AboutUsAdListener(this));
        // Runs after setAdListener, so the listener is already in place when any load result
        // arrives.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
