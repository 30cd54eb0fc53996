// Stand-in for Firebase Authentication's GoogleAuthProvider, which is not served: turns a Google
// ID token into a credential for the stand-in FirebaseAuth.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new ProviderTokenCredential(PROVIDER_ID, idToken != null ? idToken : accessToken);
    }
}
