// Stand-in for Firebase Authentication's FacebookAuthProvider, which is not served: turns a
// Facebook access token into a credential for the stand-in FirebaseAuth.
package com.google.firebase.auth;

public class FacebookAuthProvider {
    public static final String PROVIDER_ID = "facebook.com";

    private FacebookAuthProvider() {
    }

    public static AuthCredential getCredential(String accessToken) {
        return new ProviderTokenCredential(PROVIDER_ID, accessToken);
    }
}
