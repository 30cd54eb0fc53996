// Stand-in for Google Play services' ProviderInstaller, which is not served: the real one updates
// the security provider from Play services; here the platform's provider stays as it is.
package com.google.android.gms.security;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

public class ProviderInstaller {
    private ProviderInstaller() {
    }

    public static void installIfNeeded(Context context)
            throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
    }
}
