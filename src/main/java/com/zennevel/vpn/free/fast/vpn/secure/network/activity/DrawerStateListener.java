/*
 * Drawer listener holding the main activity. Both the opened and the closed callbacks have empty
 * bodies, so drawer moves trigger nothing here.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {
    final MainActivity activity;

    DrawerStateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onDrawerOpened(View view) {
    }

    @Override
    public void onDrawerClosed(View view) {
    }
}
