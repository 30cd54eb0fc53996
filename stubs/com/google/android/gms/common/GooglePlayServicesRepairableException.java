// Stand-in for Google Play services' GooglePlayServicesRepairableException, which is not served:
// the failure of a call that the user could mend by updating Play services. The stand-ins here
// never throw it.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
    private final int connectionStatusCode;

    public GooglePlayServicesRepairableException(int connectionStatusCode, String message) {
        super(message);
        this.connectionStatusCode = connectionStatusCode;
    }

    public int getConnectionStatusCode() {
        return connectionStatusCode;
    }
}
