package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

/**
 * Stand-in for the Fast Android Networking library's listener (see AndroidNetworking): the response
 * body as a string, or the error.
 */
public interface StringRequestListener {

    void onResponse(String response);

    void onError(ANError error);
}
