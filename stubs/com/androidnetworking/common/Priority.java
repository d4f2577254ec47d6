package com.androidnetworking.common;

/**
 * Stand-in for the Fast Android Networking library's request priority (see AndroidNetworking).
 */
public enum Priority {
    /**
     * Only MEDIUM here; the library's Priority also has LOW, HIGH and IMMEDIATE.
     */
    MEDIUM
}
