/*
 * Collects ServerInfo objects built from the JSON server objects of the downloaded list, in the
 * order they are added. clearServers empties the list, so a reload that clears first starts over.
 * getServers hands out the live list, so later adds and clears show through any reference a caller
 * keeps.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.data;

import android.content.Context;

import com.zennevel.vpn.free.fast.vpn.secure.network.model.ServerInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the servers of the downloaded list.
 */
public class ServerRepository {
    private final List<ServerInfo> servers = new ArrayList<>();

    /**
     * The context is taken and not kept.
     */
    public ServerRepository(Context context) {
    }

    public void clearServers() {
        servers.clear();
    }

    /**
     * Adds one server object of the list: {"name", "country", "flag", "config"}, where config is
     * the Base64 of its OpenVPN config. type is taken as the caller gives it (0) and not kept.
     */
    public void addServer(JSONObject server, int type) throws JSONException {
        // All four getString calls run before the constructor, so if any key is missing a
        // JSONException reaches the caller and nothing is added.
        servers.add(new ServerInfo(server.getString("name"), server.getString("country"),
                server.getString("flag"), server.getString("config")));
    }

    public List<ServerInfo> getServers() {
        return servers;
    }
}
