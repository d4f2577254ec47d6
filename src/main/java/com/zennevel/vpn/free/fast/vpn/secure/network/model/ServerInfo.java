/*
 * Immutable record of one server whose four strings are set once by the constructor and only read
 * through getters.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.model;

/**
 * One server of the downloaded list.
 */
public class ServerInfo {
    private final String name;
    private final String countryName;
    private final String flagName;
    // Base64 of the server's OpenVPN config
    private final String configData;

    /**
     * No argument is checked, and the order is name, country, flag, config; a test builds one
     * whose config is not Base64.
     */
    public ServerInfo(String name, String countryName, String flagName, String configData) {
        this.name = name;
        this.countryName = countryName;
        this.flagName = flagName;
        this.configData = configData;
    }

    public String getName() {
        return name;
    }

    public String getCountryName() {
        return countryName;
    }

    /**
     * The name of the flag drawable.
     */
    public String getFlagName() {
        return flagName;
    }

    public String getConfigData() {
        return configData;
    }
}
