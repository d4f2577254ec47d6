/*
 * Gives the main activity access to the OpenVPN service through a static field. A connection
 * stores the service taken from its local binder, and a disconnection clears the field to null.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import de.blinkt.openvpn.core.OpenVPNService;

class VpnServiceConnection implements ServiceConnection {
    final MainActivity activity;

    VpnServiceConnection(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // This cast holds only for an in-process bind to OpenVPNService, whose binder is a
        // LocalBinder.
        MainActivity.vpnService = ((OpenVPNService.LocalBinder) iBinder).getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        MainActivity.vpnService = null;
    }
}
