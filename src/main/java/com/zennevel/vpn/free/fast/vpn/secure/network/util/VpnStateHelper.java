/*
 * Static helper with no instances that clears the selected server shared through
 * BaseDrawerActivity, depending on VpnStatus at call time.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.util;

import com.zennevel.vpn.free.fast.vpn.secure.network.activity.BaseDrawerActivity;

import de.blinkt.openvpn.core.VpnStatus;

/**
 * The VPN state that the drawer screens share.
 */
public final class VpnStateHelper {

    private VpnStateHelper() {
    }

    /**
     * Clears the selected server unless a connection is established or being attempted, as
     * MainActivity.onResume does when it finds none.
     */
    public static void reset() {
        // The state is read at the moment of the call, so a connection that starts later leaves
        // the cleared value null.
        if (!VpnStatus.isVPNActive()) {
            BaseDrawerActivity.selectedServer = null;
        }
    }
}
