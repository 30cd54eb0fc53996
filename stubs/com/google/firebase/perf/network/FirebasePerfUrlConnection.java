// Stand-in for Firebase Performance Monitoring's FirebasePerfUrlConnection, which is not served:
// the real one wraps a URLConnection to time it; here the connection is handed back as it is.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    /** Returns the given connection (a URLConnection) unchanged. */
    public static Object instrument(Object connection) {
        return connection;
    }
}
