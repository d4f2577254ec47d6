/*
 * Disconnect button of the dialog shown after an interstitial closes. It disconnects the VPN
 * first, then asks the activity to load a native ad.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import android.content.DialogInterface;

class DisconnectAdDialogListener implements DialogInterface.OnClickListener {
    final DisconnectAdLoadListener owner;

    DisconnectAdDialogListener(DisconnectAdLoadListener disconnectAdLoadListener) {
        this.owner = disconnectAdLoadListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.owner.owner.activity.disconnectVpn();
        this.owner.owner.activity.loadNativeAd();
    }
}
