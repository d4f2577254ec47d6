package com.androidnetworking.error;

/**
 * Stand-in for the Fast Android Networking library's error (see AndroidNetworking): a failed call
 * or an unsuccessful status.
 */
public class ANError extends Exception {

    /**
     * Only a message and a cause here; the library's ANError also carries an error code, body and
     * detail.
     */
    public ANError(String message, Throwable cause) {
        super(message, cause);
    }
}
