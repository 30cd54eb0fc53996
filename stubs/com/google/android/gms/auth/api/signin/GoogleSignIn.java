// Stand-in for Google Sign-In's GoogleSignIn (play-services-auth), which is not served: hands out
// the stand-in GoogleSignInClient.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }
}
