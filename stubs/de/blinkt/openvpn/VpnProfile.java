/*
 * Holds only a name and one remote, far fewer fields than the library's profile.
 */
package de.blinkt.openvpn;

/**
 * Stand-in for the OpenVPN library's profile (see de.blinkt.openvpn.core.ConfigParser): what a
 * parsed config holds, and its name in mName.
 */
public class VpnProfile {
    /** The profile's name. */
    public String mName;
    public String remoteHost;
    public int remotePort;
    /** udp or tcp */
    public String proto;
}
