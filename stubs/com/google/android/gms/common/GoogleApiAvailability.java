// Stand-in for Google Play services' GoogleApiAvailability, which is not served: keeps the calls
// the app makes, does nothing outside this process (there is no Play services app to repair).
package com.google.android.gms.common;

import android.app.Activity;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    private GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /** Would show Play services' repair dialog; returns false, as no dialog is shown here. */
    public boolean showErrorDialogFragment(Activity activity, int errorCode, int requestCode) {
        return false;
    }
}
