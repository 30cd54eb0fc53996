// Stand-in for Google Identity Services' SignInCredential (play-services-auth), which is not
// served: the account id and Google ID token of a finished sign-in.
package com.google.android.gms.auth.api.identity;

public final class SignInCredential {
    private final String id;
    private final String googleIdToken;

    public SignInCredential(String id, String googleIdToken) {
        this.id = id;
        this.googleIdToken = googleIdToken;
    }

    public String getId() {
        return id;
    }

    public String getGoogleIdToken() {
        return googleIdToken;
    }
}
