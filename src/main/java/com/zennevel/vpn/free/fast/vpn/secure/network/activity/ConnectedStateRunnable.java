/*
 * Applies the connected look on the main activity: sets the connecting flag, hides the progress
 * indicator and switches the button image to the disconnect icon. Run it on the UI thread, since
 * it touches views.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import android.view.View;

import com.zennevel.vpn.free.fast.vpn.secure.network.R;

class ConnectedStateRunnable implements Runnable {
    final MainActivity activity;

    ConnectedStateRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.connecting = true;
        // Once connecting is set above, a later tap asks before disconnecting.
        this.activity.connectingProgress.setVisibility(View.GONE);
        this.activity.connectButton.setImageResource(R.drawable.ic_btn_disconnect);
    }
}
