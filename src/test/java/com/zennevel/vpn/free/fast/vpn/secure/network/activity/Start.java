/*
 * Serves the list from a file, launches the app, waits until the spinner hides or 10 s pass, and
 * prints what the main screen shows.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import android.view.View;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: serves stubs/serverlist/servers.json, starts the launcher activity
 * and prints what the main screen shows once the list is loaded or has failed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // The path is relative to the working directory, which must contain stubs; a missing file
        // throws NoSuchFileException.
        Host.serveServers(new String(Files.readAllBytes(Paths.get("stubs/serverlist/servers.json")), StandardCharsets.UTF_8));
        MainActivity main = Host.startLauncher();
        // The result is ignored, so a list that never loads still prints what is shown.
        Host.runUntil(() -> main.progressBar.getVisibility() == View.GONE);
        System.out.println("== main screen: " + main.getTitle());
        System.out.println("status: " + main.statusText.getText());
        // Prints an empty message when commentsText is hidden.
        System.out.println("message: " + (main.commentsText.getVisibility() == View.VISIBLE ? main.commentsText.getText() : ""));
        System.out.println("selected country: " + main.countryText.getText());
        // servers may be null if no list arrived, and is then printed as 0.
        System.out.println("servers: " + (main.servers == null ? 0 : main.servers.size()));
        System.out.println("connect button shown: " + (main.connectButton.getVisibility() == View.VISIBLE));
    }
}
