package de.blinkt.openvpn.core;

import android.content.Intent;
import android.net.VpnService;
import android.os.Binder;
import android.os.IBinder;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import de.blinkt.openvpn.VpnProfile;

/**
 * Stand-in for the OpenVPN library's VPN service, which no registry serves. No tunnel device and
 * no OpenVPN server can run here: a connection is a TCP connection to the profile's remote,
 * connected once the remote accepts it. Each state is reported to VpnStatus and broadcast as
 * "de.blinkt.openvpn.VPN_STATUS" with the extras "status" (the level) and "detailstatus" (the state).
 */
public class OpenVPNService extends VpnService {
    static final String EXTRA_PROFILE_NAME = "de.blinkt.openvpn.PROFILE_NAME";
    private final IBinder binder = new LocalBinder();
    private Connection connection;

    public class LocalBinder extends Binder {
        public OpenVPNService getService() {
            return OpenVPNService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return "de.blinkt.openvpn.START_SERVICE".equals(intent.getAction()) ? binder : super.onBind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VpnProfile profile = ProfileManager.getInstance(this).get(intent.getStringExtra(EXTRA_PROFILE_NAME));
        Connection previous = getManagement();
        if (previous != null) {
            previous.stopVPN(true);
        }
        ProfileManager.setConnectedVpnProfile(profile);
        Connection started = new Connection(profile);
        synchronized (this) {
            connection = started;
        }
        new Thread(started).start();
        return START_NOT_STICKY;
    }

    /**
     * The running connection's management, or null.
     */
    public synchronized Connection getManagement() {
        return connection;
    }

    private void report(String state, String message, VpnStatus.ConnectionStatus level) {
        VpnStatus.updateStateString(state, message, 0, level);
        sendBroadcast(new Intent("de.blinkt.openvpn.VPN_STATUS").putExtra("status", level.name()).putExtra("detailstatus", state));
    }

    public class Connection implements Runnable {
        private final VpnProfile profile;
        private final Socket socket = new Socket();
        private boolean stopped;

        Connection(VpnProfile profile) {
            this.profile = profile;
        }

        @Override
        public void run() {
            String remote = profile.remoteHost + ":" + profile.remotePort + "/" + profile.proto;
            synchronized (this) {
                if (stopped) {
                    return;
                }
                report("TCP_CONNECT", "Connecting to " + remote, VpnStatus.ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
            }
            try {
                // A plain TCP connect stands in for the tunnel, even when proto is udp; the
                // library's service instead runs OpenVPN and builds the tunnel interface through
                // VpnService.Builder.
                socket.connect(new InetSocketAddress(profile.remoteHost, profile.remotePort), 10000);
                synchronized (this) {
                    if (!stopped) {
                        report("CONNECTED", "Connected to " + remote, VpnStatus.ConnectionStatus.LEVEL_CONNECTED);
                    }
                }
            } catch (IOException e) {
                stopVPN(false);
            }
        }

        /**
         * Stops the VPN: closes the connection and reports NOPROCESS. replaceConnection is true
         * when another connection takes its place, so the service goes on.
         */
        public synchronized void stopVPN(boolean replaceConnection) {
            if (stopped) {
                return;
            }
            stopped = true;
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            synchronized (OpenVPNService.this) {
                if (connection == this) {
                    connection = null;
                }
            }
            report("NOPROCESS", "No process running", VpnStatus.ConnectionStatus.LEVEL_NOTCONNECTED);
            if (!replaceConnection) {
                stopSelf();
            }
        }
    }
}
