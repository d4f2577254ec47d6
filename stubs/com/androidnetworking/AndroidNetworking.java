package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

/**
 * Stand-in for the Fast Android Networking library that MainActivity.loadServers calls, which no
 * registry serves: get(url) starts building a GET request (ANRequest.GetRequestBuilder), sent
 * through OkHttp.
 */
public class AndroidNetworking {

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }
}
