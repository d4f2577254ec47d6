/*
 * Handles taps on the connect button. When no VPN is connected, the tap starts preparation. When
 * one is connected, the tap either disconnects at once or asks for confirmation, depending on the
 * activity's connecting flag. Confirmation goes through an interstitial when one can be shown, and
 * DisconnectAdLoadListener builds the dialog after the ad closes. Otherwise the same dialog is
 * built here.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zennevel.vpn.free.fast.vpn.secure.network.R;

class ConnectButtonClickListener implements View.OnClickListener {
    final MainActivity activity;

    ConnectButtonClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        Log.i("mytag", "checkstatus true");
        if (this.activity.isVpnConnected()) {
            // While connecting is still false, the tap disconnects with no dialog and no ad.
            if (!this.activity.connecting) {
                this.activity.disconnectVpn();
                return;
            }
            // When showInterstitial returns false, the same dialog is built here. Change it
            // together with DisconnectAdLoadListener.
            if (!this.activity.showInterstitial(new DisconnectAdLoadListener(this))) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setCancelable(false);
                // With a loaded native ad, the question moves to the title so that the ad layout
                // can fill the dialog body.
                if (this.activity.nativeAd != null) {
                    View dialogView = View.inflate(this.activity, R.layout.dialog_medium_banner_layout, null);
                    this.activity.showNativeAd(dialogView);
                    builder.setTitle("Do you want to disconnect?");
                    builder.setView(dialogView);
                } else {
                    builder.setMessage("Do you want to disconnect?");
                }
                builder.setPositiveButton("Disconnect", new DisconnectDialogListener(this));
                builder.setNegativeButton("Cancel", new CancelDialogListener(this));
                builder.show();
                this.activity.loadInterstitialAd();
            }
        } else {
            Log.i("mytag", "checkstatus false");
            this.activity.prepareVpn();
        }
    }
}
