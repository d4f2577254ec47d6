package de.blinkt.openvpn.core;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the OpenVPN library's status, which no registry serves: the last state that the
 * app or OpenVPNService reported.
 */
public class VpnStatus {

    /**
     * Only four levels, a subset of the library's enum, which also has levels such as
     * LEVEL_AUTH_FAILED and LEVEL_NONETWORK.
     */
    public enum ConnectionStatus {
        LEVEL_CONNECTED,
        LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
        LEVEL_NOTCONNECTED,
        LEVEL_WAITING_FOR_USER_INPUT
    }

    private static ConnectionStatus lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;
    private static String lastMessage = "";
    private static int lastResId;

    /**
     * state is the OpenVPN state's name (CONNECTED, NOPROCESS...), resId a string that describes
     * it (0 for none) and msg its details.
     */
    public static synchronized void updateStateString(String state, String msg, int resId, ConnectionStatus level) {
        lastLevel = level;
        lastMessage = msg;
        lastResId = resId;
    }

    public static void logError(int resId) {
        Log.e("OpenVPN", "error: string resource " + resId);
    }

    /**
     * The last state's description, then its details.
     */
    public static synchronized String getLastCleanLogMessage(Context context) {
        if (lastResId == 0) {
            return lastMessage;
        }
        return context.getString(lastResId) + (lastMessage.isEmpty() ? "" : ": " + lastMessage);
    }

    /**
     * Whether a connection is established or being attempted.
     */
    public static synchronized boolean isVPNActive() {
        return lastLevel != ConnectionStatus.LEVEL_NOTCONNECTED;
    }
}
