package de.blinkt.openvpn.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.blinkt.openvpn.VpnProfile;

/**
 * Stand-in for the OpenVPN library's config parser, which no registry serves: reads an OpenVPN
 * config's directives (# and ; start comments) and inline blocks such as {@code <ca>...</ca>}, and
 * convertProfile() makes the profile of its first remote.
 */
public class ConfigParser {
    private final Map<String, List<String[]>> directives = new HashMap<>();

    public static class ConfigParseError extends Exception {
        public ConfigParseError(String message) {
            super(message);
        }
    }

    public void parseConfig(Reader reader) throws IOException, ConfigParseError {
        BufferedReader lines = new BufferedReader(reader);
        String line;
        while ((line = lines.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) {
                continue;
            }
            if (line.startsWith("<") && line.endsWith(">") && !line.startsWith("</")) {
                String tag = line.substring(1, line.length() - 1);
                // The block's text (keys, certificates) is skipped: no TLS runs here.
                while (!("</" + tag + ">").equals(line = lines.readLine())) {
                    if (line == null) {
                        throw new ConfigParseError("No closing </" + tag + ">");
                    }
                }
                continue;
            }
            String[] words = line.split("\\s+");
            // Words are split on whitespace alone; the library's parser also honours quoted
            // arguments and checks each option, which this one never does.
            directives.computeIfAbsent(words[0], name -> new ArrayList<>()).add(words);
        }
    }

    /**
     * Only the first remote and its port and proto reach the profile; the library converts many
     * more options and keeps every remote as a connection entry.
     */
    public VpnProfile convertProfile() throws ConfigParseError {
        List<String[]> remotes = directives.get("remote");
        if (remotes == null || remotes.get(0).length < 2) {
            throw new ConfigParseError("No remote in the config");
        }
        String[] remote = remotes.get(0);
        VpnProfile profile = new VpnProfile();
        profile.remoteHost = remote[1];
        profile.remotePort = parsePort(remote.length > 2 ? remote[2] : last("port", "1194"));
        profile.proto = remote.length > 3 ? remote[3] : last("proto", "udp");
        return profile;
    }

    // The argument of the last such directive, as OpenVPN lets a later one win.
    private String last(String name, String otherwise) {
        List<String[]> found = directives.get(name);
        return found == null || found.get(found.size() - 1).length < 2 ? otherwise : found.get(found.size() - 1)[1];
    }

    private static int parsePort(String port) throws ConfigParseError {
        try {
            return Integer.parseInt(port);
        } catch (NumberFormatException e) {
            throw new ConfigParseError("Bad port " + port);
        }
    }
}
