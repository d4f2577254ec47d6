package de.blinkt.openvpn.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import de.blinkt.openvpn.VpnProfile;

/**
 * Stand-in for the OpenVPN library's profile store, which no registry serves: profiles by name,
 * and the one that OpenVPNService last started.
 */
public class ProfileManager {
    private static ProfileManager instance;
    private static VpnProfile connectedProfile;
    private final Map<String, VpnProfile> profiles = new HashMap<>();

    /**
     * The context is ignored and profiles live only in memory, whereas the library loads its
     * stored profiles through it.
     */
    public static synchronized ProfileManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProfileManager();
        }
        return instance;
    }

    public void addProfile(VpnProfile profile) {
        profiles.put(profile.mName, profile);
    }

    VpnProfile get(String name) {
        return profiles.get(name);
    }

    static void setConnectedVpnProfile(VpnProfile profile) {
        connectedProfile = profile;
    }

    /**
     * Marks the connected profile as disconnected.
     */
    public static void setConntectedVpnProfileDisconnected(Context context) {
        connectedProfile = null;
    }
}
