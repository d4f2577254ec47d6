/*
 * Interstitial callback that turns the closing of the ad into the disconnect question. It reaches
 * the activity through the connect button listener that created it.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdListener;
import com.zennevel.vpn.free.fast.vpn.secure.network.R;

/**
 * Builds the disconnect confirmation when onAdClosed() fires. Keep it matching the fallback dialog in
 * ConnectButtonClickListener.
 */
class DisconnectAdLoadListener extends AdListener {
    final ConnectButtonClickListener owner;

    DisconnectAdLoadListener(ConnectButtonClickListener connectButtonClickListener) {
        this.owner = connectButtonClickListener;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.activity);
        // Not cancelable, so back presses and outside taps do not dismiss it. That leaves the two
        // buttons, and each of them requests a native ad.
        builder.setCancelable(false);
        if (this.owner.activity.nativeAd != null) {
            View dialogView = View.inflate(this.owner.activity, R.layout.dialog_medium_banner_layout, null);
            this.owner.activity.showNativeAd(dialogView);
            builder.setTitle("Do you want to disconnect?");
            builder.setView(dialogView);
        } else {
            builder.setMessage("Do you want to disconnect?");
        }
        builder.setPositiveButton("Disconnect", new DisconnectAdDialogListener(this));
        builder.setNegativeButton("Cancel", new CancelAdDialogListener(this));
        builder.show();
        // Starts the next interstitial load right after showing the dialog, while the dialog is
        // still on screen.
        this.owner.activity.loadInterstitialAd();
    }
}
