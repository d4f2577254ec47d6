/*
 * Cancel button of the disconnect dialog built directly by the connect button: keeps the
 * connection and asks the activity to load a native ad.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final ConnectButtonClickListener owner;

    CancelDialogListener(ConnectButtonClickListener connectButtonClickListener) {
        this.owner = connectButtonClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.owner.activity.loadNativeAd();
    }
}
