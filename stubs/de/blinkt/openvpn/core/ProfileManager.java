package de.blinkt.openvpn.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import d.a.a.b_2;

/**
 * Stand-in for the OpenVPN library's profile store, which no registry serves: profiles by name,
 * and the one that OpenVPNService last started.
 */
public class ProfileManager {
    private static ProfileManager instance;
    private static b_2 connectedProfile;
    private final Map<String, b_2> profiles = new HashMap<>();

    public static synchronized ProfileManager b(Context context) {
        if (instance == null) {
            instance = new ProfileManager();
        }
        return instance;
    }

    public void a(b_2 profile) {
        profiles.put(profile.g, profile);
    }

    b_2 get(String name) {
        return profiles.get(name);
    }

    static void setConnectedVpnProfile(b_2 profile) {
        connectedProfile = profile;
    }

    /**
     * Marks the connected profile as disconnected.
     */
    public static void d(Context context) {
        connectedProfile = null;
    }
}
