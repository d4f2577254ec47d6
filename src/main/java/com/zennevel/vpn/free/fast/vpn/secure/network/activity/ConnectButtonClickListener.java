package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zennevel.vpn.free.fast.vpn.secure.network.R;

/**
 * When not connected, prepares the VPN. When connected, it disconnects at once or asks first.
 */
class ConnectButtonClickListener implements View.OnClickListener {
    final MainActivity activity;

    ConnectButtonClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        Log.i("mytag", "checkstatus true");
        if (this.activity.isVpnConnected()) {
            MainActivity mainActivity = this.activity;
            // If connecting is false, disconnect at once without asking.
            if (!mainActivity.connecting) {
                mainActivity.disconnectVpn();
                return;
            }
            // When showDisconnectAd returns false, the same dialog is built here. Change it
            // together with DisconnectAdLoadListener.
            if (!mainActivity.showDisconnectAd(new DisconnectAdLoadListener(this))) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.a(false);
                if (this.activity.nativeAd != null) {
                    View inflate = View.inflate(this.activity, R.layout.dialog_medium_banner_layout, null);
                    this.activity.showNativeAd(inflate);
                    builder.b("Do you want to disconnect?");
                    builder.b(inflate);
                } else {
                    builder.a("Do you want to disconnect?");
                }
                builder.b("Disconnect", new DisconnectDialogListener(this));
                builder.a("Cancel", new CancelDialogListener(this));
                builder.c();
                this.activity.loadInterstitialAd();
            }
        } else {
            Log.i("mytag", "checkstatus false");
            this.activity.prepareVpn();
        }
    }
}
