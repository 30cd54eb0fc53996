// Stand-in for Google Play services' GooglePlayServicesNotAvailableException, which is not served:
// the failure of a call when Play services is missing. The stand-ins here never throw it.
package com.google.android.gms.common;

public final class GooglePlayServicesNotAvailableException extends Exception {
    public GooglePlayServicesNotAvailableException(int errorCode) {
        super("Google Play services is not available (error " + errorCode + ")");
    }
}
