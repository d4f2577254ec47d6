/*
 * Ad listener holding the main activity whose load-failure callback only passes the error code to
 * the AdListener default.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import com.google.android.gms.ads.AdListener;

class MainAdFailedListener extends AdListener {
    final MainActivity activity;

    MainAdFailedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }
}
