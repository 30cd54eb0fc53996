// Stand-in for Firebase Authentication's EmailAuthProvider, which is not served: makes email and
// password credentials (used to re-authenticate before an email change).
package com.google.firebase.auth;

public class EmailAuthProvider {
    public static final String PROVIDER_ID = "password";

    private EmailAuthProvider() {
    }

    public static AuthCredential getCredential(String email, String password) {
        return new EmailAuthCredential(email, password);
    }
}
