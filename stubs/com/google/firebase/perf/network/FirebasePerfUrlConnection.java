package com.google.firebase.perf.network;

/**
 * Stand-in for Firebase Performance's URLConnection wrapper (the SDK is not served): hands the
 * connection back unwrapped, with no network trace recorded.
 */
public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
