/*
 * Deferred task that makes the main activity load its server list again whenever it is run.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

class RefreshRunnable implements Runnable {
    final MainActivity activity;

    RefreshRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        this.activity.loadServers();
    }
}
