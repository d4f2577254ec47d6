package d.a.a;

/**
 * Stand-in for the OpenVPN library's profile (see de.blinkt.openvpn.core.ConfigParser): what a
 * parsed config holds, and its name in g.
 */
public class b_2 {
    /** The profile's name. */
    public String g;
    public String remoteHost;
    public int remotePort;
    /** udp or tcp */
    public String proto;
}
