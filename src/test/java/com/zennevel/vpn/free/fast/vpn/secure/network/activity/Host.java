/*
 * Static state links the calls: startLauncher sets service and controller, which
 * deliverStartedServices and the tests' pause and resume then use. In every test serveServers runs
 * before startLauncher, so the launched app sees the URL of the server just started.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import de.blinkt.openvpn.core.OpenVPNService;
import serverlist.ServerListServer;

/**
 * Does the host's part that Android does on a phone, for the tests and Start: serves the server
 * list from stubs/ on 127.0.0.1 and points the app's setting at it, binds OpenVPNService and hands
 * it the intents the app starts it with, and starts the launcher activity of the manifest.
 */
final class Host {
    /**
     * Null until startLauncher runs, so deliverStartedServices needs that call first.
     */
    static OpenVPNService service;
    /**
     * Controller of the launched activity, used by tests that pause and resume it.
     */
    static ActivityController<? extends Activity> controller;

    private Host() {
    }

    static void serveServers(String serversJson) throws Exception {
        // The port is read back from the bound address, so whichever port the server got is the
        // one in the URL.
        HttpServer server = ServerListServer.start(serversJson, 0);
        // A system property lasts for the whole JVM, so each call replaces the URL that an earlier
        // test set.
        System.setProperty("server_list_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/index.php/get_all_servers");
    }

    static MainActivity startLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Created but not started; its onBind gives the binder that bindService will hand to the
        // app.
        service = Robolectric.buildService(OpenVPNService.class).create().get();
        Intent bind = new Intent(app, OpenVPNService.class).setAction("de.blinkt.openvpn.START_SERVICE");
        // Registers that binder for this exact intent, so the app's bind with the START_SERVICE
        // action connects to the service built above.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.onBind(bind));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class comes from the manifest's launch intent; the cast below fails if the
        // launcher is not MainActivity.
        controller = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        return (MainActivity) controller.get();
    }

    /**
     * Hands OpenVPNService the intents that the app started it with.
     */
    static void deliverStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        // Each call pops one queued intent, so every intent is handled once and the loop ends on
        // null.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            // bindService's intents are listed too: they bind, and start nothing.
            if (!"de.blinkt.openvpn.START_SERVICE".equals(intent.getAction())) {
                // Every intent gets flags 0 and startId 1.
                service.onStartCommand(intent, 0, 1);
            }
        }
    }

    /**
     * Runs the main thread, its clock 100 ms on each turn, until done or 10 s have passed.
     */
    static boolean runUntil(BooleanSupplier done) throws InterruptedException {
        // The 20 ms sleep lets threads outside the main looper, such as the HTTP download, make
        // progress between turns; 500 turns of it make the 10 s.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Checked once more, so a condition reached on the last turn still returns true.
        return done.getAsBoolean();
    }
}
