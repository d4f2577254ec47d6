/*
 * Disconnect button of the dialog built by the connect button listener: disconnects the VPN, then
 * asks the activity to load a native ad.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import android.content.DialogInterface;

class DisconnectDialogListener implements DialogInterface.OnClickListener {
    final ConnectButtonClickListener owner;

    DisconnectDialogListener(ConnectButtonClickListener connectButtonClickListener) {
        this.owner = connectButtonClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.owner.activity.disconnectVpn();
        this.owner.activity.loadNativeAd();
    }
}
