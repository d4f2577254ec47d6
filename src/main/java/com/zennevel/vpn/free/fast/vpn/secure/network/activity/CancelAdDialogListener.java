/*
 * Cancel button of the disconnect dialog shown after an interstitial: keeps the VPN up and only
 * requests a native ad through the owner chain.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import android.content.DialogInterface;

class CancelAdDialogListener implements DialogInterface.OnClickListener {
    final DisconnectAdLoadListener owner;

    CancelAdDialogListener(DisconnectAdLoadListener disconnectAdLoadListener) {
        this.owner = disconnectAdLoadListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.owner.activity.loadNativeAd();
    }
}
