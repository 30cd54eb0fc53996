// Stand-in for Google Identity Services' Identity (play-services-auth), which is not served:
// hands out the stand-in SignInClient.
package com.google.android.gms.auth.api.identity;

import android.app.Activity;

public final class Identity {
    private Identity() {
    }

    public static SignInClient getSignInClient(Activity activity) {
        return new UnavailableSignInClient();
    }
}
