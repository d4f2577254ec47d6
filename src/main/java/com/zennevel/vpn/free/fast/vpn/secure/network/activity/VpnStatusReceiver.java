/*
 * Broadcast receiver that hands every intent it receives to the main activity's status handler.
 * Any filtering is left to the registration or to that handler.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class VpnStatusReceiver extends BroadcastReceiver {
    final MainActivity activity;

    VpnStatusReceiver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.activity.handleStatusIntent(intent);
    }
}
