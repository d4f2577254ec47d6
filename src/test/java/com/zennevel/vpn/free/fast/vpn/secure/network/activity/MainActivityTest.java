/*
 * Robolectric tests of MainActivity against a local HTTP server for the list and a loopback
 * ServerSocket whose port the configs name as the remote. Before each test the static VpnStatus
 * level and selectedServer are reset, since both would otherwise carry over from an earlier test.
 * Helpers build server JSON and configs, launch until the list shows, and connect by granting VPN
 * permission and delivering the started service intents through Host. The tests cover loading,
 * download and body errors, choosing a server, connecting, a refusing remote, bad configs, the
 * disconnect dialog, pause and resume, and a reconnect state.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.sun.net.httpserver.HttpServer;
import com.zennevel.vpn.free.fast.vpn.secure.network.R;
import com.zennevel.vpn.free.fast.vpn.secure.network.model.ServerInfo;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.blinkt.openvpn.core.VpnStatus;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Its port is the remote in the connecting tests; closing it first gives a port where nothing
     * listens.
     */
    private ServerSocket remote;

    @Before
    public void notConnected() throws Exception {
        // VpnStatus is static, so this clears any level an earlier test in the same JVM left.
        VpnStatus.updateStateString("NOPROCESS", "", 0, VpnStatus.ConnectionStatus.LEVEL_NOTCONNECTED);
        BaseDrawerActivity.selectedServer = null;
        // Port 0 picks a free port; 50 is the backlog, bound to loopback only.
        remote = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    @After
    public void closeRemote() throws Exception {
        remote.close();
    }

    /**
     * Joins the four fields into one JSON object without escaping, so values must not contain
     * quotes or backslashes.
     */
    private static String server(String name, String country, String flag, String config) {
        return "{\"name\":\"" + name + "\",\"country\":\"" + country + "\",\"flag\":\"" + flag + "\",\"config\":\"" + config + "\"}";
    }

    // The inline block comes first: its text is no directive.
    private String config(int port) {
        return "client\\n<ca>\\nremote 127.0.0.1 1\\n</ca>\\nproto tcp\\nremote 127.0.0.1 " + port + "\\n";
    }

    private MainActivity startWithServers(String... servers) throws Exception {
        Host.serveServers("[" + String.join(",", servers) + "]");
        MainActivity main = Host.startLauncher();
        // The card is gone at launch, as the first test checks, so a visible card means the list
        // has loaded.
        assertTrue(Host.runUntil(() -> main.shareCard.getVisibility() == View.VISIBLE));
        return main;
    }

    private MainActivity startConnected() throws Exception {
        MainActivity main = startWithServers(server("Frankfurt", "Germany", "DE", config(remote.getLocalPort())));
        connect(main);
        // Both the connecting flag and the status text naming the server must hold.
        assertTrue(Host.runUntil(() -> main.connecting && main.statusText.getText().toString().equals("Connected to Frankfurt")));
        return main;
    }

    // Taps connect and grants VPN permission as the user would.
    private static void connect(MainActivity main) throws Exception {
        main.connectButton.performClick();
        // Permission is asked through an activity started for result, so the test waits for it and
        // then answers RESULT_OK.
        assertTrue(Host.runUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null));
        Intent permission = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(permission, Activity.RESULT_OK, null);
        // Robolectric only queues the app's started services; this runs them through
        // onStartCommand.
        Host.deliverStartedServices();
    }

    private static int imageOf(MainActivity main) {
        // The resource id the button's image was made from, such as ic_btn_connect or
        // ic_btn_disconnect.
        return shadowOf(main.connectButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startsInTheDrawerLayoutAndLoadsTheServerList() throws Exception {
        Host.serveServers("[]");
        MainActivity main = Host.startLauncher();
        assertTrue(main.findViewById(R.id.drawer_layout) instanceof DrawerLayout);
        // The toolbar found from the whole activity is the one inside activity_content.
        assertSame(main.findViewById(R.id.toolbarr), main.findViewById(R.id.activity_content).findViewById(R.id.toolbarr));
        // Seven items in the drawer menu, the ones DrawerScreensTest taps.
        assertEquals(7, ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().size());
        assertNotNull(main.getSupportActionBar());
        // Before the list arrives the spinner shows and the card and connect button are hidden.
        assertEquals(View.VISIBLE, main.progressBar.getVisibility());
        assertEquals(View.GONE, main.shareCard.getVisibility());
        assertEquals(View.GONE, main.connectButton.getVisibility());
    }

    @Test
    public void showsARandomServerOfTheListAndRequestsTheBanner() throws Exception {
        MainActivity main = startWithServers(server("Frankfurt", "Germany", "DE", "x"), server("Tokyo", "Japan", "JP", "x"));
        assertEquals(2, main.servers.size());
        // Either server may be chosen, so the expected flag is derived from the country shown.
        assertTrue(main.countryText.getText().toString().matches("Germany|Japan"));
        int flag = main.countryText.getText().toString().equals("Germany") ? R.drawable.de : R.drawable.jp;
        assertEquals(flag, shadowOf(main.flagImage.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, main.connectButton.getVisibility());
        AdView banner = main.findViewById(R.id.admob_adview);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getAdListener() instanceof MainAdFailedListener);
        // isLoading is true once a banner request has started.
        assertTrue(banner.isLoading());
    }

    @Test
    public void aFailedDownloadOrABadBodyShowsItsError() throws Exception {
        // Closing the socket frees its port, so the download meets a refused connection.
        int closed = remote.getLocalPort();
        remote.close();
        System.setProperty("server_list_url", "http://127.0.0.1:" + closed + "/index.php/get_all_servers");
        MainActivity main = Host.startLauncher();
        // The spinner hides on failure too, which is what this waits for.
        assertTrue(Host.runUntil(() -> main.progressBar.getVisibility() == View.GONE));
        assertEquals(main.getString(R.string.network_error), main.commentsText.getText().toString());

        // A second server that answers 200 with a 5-byte body, "<html", which is not JSON.
        HttpServer notJson = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        notJson.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 5);
            exchange.getResponseBody().write("<html".getBytes());
            exchange.close();
        });
        notJson.start();
        System.setProperty("server_list_url", "http://127.0.0.1:" + notJson.getAddress().getPort() + "/");
        // A fresh launch reads the new URL; the first activity is left as it is.
        MainActivity second = Host.startLauncher();
        assertTrue(Host.runUntil(() -> second.progressBar.getVisibility() == View.GONE));
        assertEquals(main.getString(R.string.csv_file_error), second.commentsText.getText().toString());
        notJson.stop(0);
    }

    @Test
    public void aTapOnTheCardListsEveryServerAndARowSelectsIt() throws Exception {
        MainActivity main = startWithServers(server("Frankfurt", "Germany", "DE", "x"), server("Tokyo", "Japan", "JP", "x"),
                server("New York", "United States", "US", "x"));
        // A tap on the card opens a dialog listing every server.
        main.shareCard.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.homeCountryList);
        // Rows are laid out on looper turns, so the test waits until all three exist.
        assertTrue(Host.runUntil(() -> list.getChildCount() == 3));
        // Position 2 is the third server, New York.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("United States", main.countryText.getText().toString());
        assertEquals("New York", main.chosenServer.getName());
        // Choosing a row also dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void connectsToTheSelectedServer() throws Exception {
        MainActivity main = startConnected();
        // Once connected, the button shows the disconnect image.
        assertEquals(R.drawable.ic_btn_disconnect, imageOf(main));
        assertTrue(Host.runUntil(() -> main.connectingProgress.getVisibility() == View.GONE));
        assertTrue(VpnStatus.isVPNActive());
    }

    @Test
    public void aRemoteThatRefusesEndsNotConnected() throws Exception {
        int closed = remote.getLocalPort();
        remote.close();
        MainActivity main = startWithServers(server("Frankfurt", "Germany", "DE", config(closed)));
        connect(main);
        // A refused remote ends with no active VPN and the selected server cleared.
        assertTrue(Host.runUntil(() -> !VpnStatus.isVPNActive() && main.selectedServer == null));
        assertEquals(main.getString(R.string.server_not_connected), main.statusText.getText().toString());
        assertEquals(R.drawable.ic_btn_connect, imageOf(main));
    }

    @Test
    public void aConfigThatCannotBeLoadedToasts() throws Exception {
        // Two bad configs, plain text here and "not base64!" below, each give the same toast.
        MainActivity main = startWithServers(server("Frankfurt", "Germany", "DE", "client\\nproto tcp\\n"));
        main.connectButton.performClick();
        assertEquals(main.getString(R.string.server_error_loading_profile), ShadowToast.getTextOfLatestToast());
        // Reset so the next assertion sees only the second toast.
        ShadowToast.reset();
        // chosenServer is replaced directly, without going through the list.
        main.chosenServer = new ServerInfo("Tokyo", "Japan", "JP", "not base64!");
        main.connectButton.performClick();
        assertEquals(main.getString(R.string.server_error_loading_profile), ShadowToast.getTextOfLatestToast());
        // No progress is left showing after the failed load.
        assertEquals(View.GONE, main.connectingProgress.getVisibility());
    }

    @Test
    public void disconnectAsksFirstAndCancelKeepsTheConnection() throws Exception {
        MainActivity main = startConnected();
        main.connectButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to disconnect?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button cancels.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the full 10 s with a condition that never holds, giving any disconnect time to show
        // before the checks.
        Host.runUntil(() -> false);
        assertTrue(VpnStatus.isVPNActive());
        assertEquals("Connected to Frankfurt", main.statusText.getText().toString());

        main.connectButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming with the positive button ends in the not-connected text and the connect
        // image.
        assertTrue(Host.runUntil(() -> main.statusText.getText().toString().equals(main.getString(R.string.server_not_connected))));
        assertFalse(VpnStatus.isVPNActive());
        assertEquals(R.drawable.ic_btn_connect, imageOf(main));
    }

    @Test
    public void aTapWhileConnectingDisconnectsAtOnce() throws Exception {
        MainActivity main = startWithServers(server("Frankfurt", "Germany", "DE", config(remote.getLocalPort())));
        connect(main);
        // A second tap while still connecting stops at once, with no dialog.
        main.connectButton.performClick();
        // Checked right after the click, before any looper turn, so management is already gone.
        assertNull(MainActivity.vpnService.getManagement());
        assertTrue(Host.runUntil(() -> main.selectedServer == null));
        assertEquals(main.getString(R.string.server_not_connected), main.statusText.getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(VpnStatus.isVPNActive());
    }

    @Test
    public void pauseUnbindsAndResumeShowsTheTrueState() throws Exception {
        MainActivity main = startConnected();
        // Pause unbinds the service and resume binds it again.
        Host.controller.pause();
        assertTrue(shadowOf(main.getApplication()).getBoundServiceConnections().isEmpty());
        Host.controller.resume();
        assertEquals(1, shadowOf(main.getApplication()).getBoundServiceConnections().size());
        assertEquals("Connected to Frankfurt", main.statusText.getText().toString());
        assertTrue(main.connecting);

        Host.controller.pause();
        // The VPN stops while paused, so after resume the screen must show the service's state,
        // not what it showed before.
        Host.service.getManagement().stopVPN(false);
        Host.controller.resume();
        assertEquals(main.getString(R.string.server_not_connected), main.statusText.getText().toString());
        assertFalse(main.connecting);
    }

    @Test
    public void aWaiting2StateDisconnectsAndReloadsTheList() throws Exception {
        MainActivity main = startConnected();
        // Puts the static state into reconnecting with a waiting message, then sends the status
        // broadcast.
        VpnStatus.updateStateString("RECONNECTING", "Waiting 2 s before trying again", 0,
                VpnStatus.ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        main.sendBroadcast(new Intent("de.blinkt.openvpn.VPN_STATUS").putExtra("status", "LEVEL_CONNECTING_NO_SERVER_REPLY_YET")
                .putExtra("detailstatus", "RECONNECTING"));
        // The card hides while the list reloads, management is stopped, and the card shows again
        // once the list is back.
        assertTrue(Host.runUntil(() -> main.shareCard.getVisibility() == View.GONE));
        assertNull(Host.service.getManagement());
        assertTrue(Host.runUntil(() -> main.shareCard.getVisibility() == View.VISIBLE));
    }
}
