/*
 * Deferred task that asks the main activity to request VPN permission when a handler or thread
 * runs it.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

class ConnectionCheckRunnable implements Runnable {
    final MainActivity activity;

    ConnectionCheckRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestVpnPermission();
    }
}
