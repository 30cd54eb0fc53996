// Stand-in for Firebase Authentication's EmailAuthCredential, which is not served: an email and
// password for the stand-in FirebaseAuth.
package com.google.firebase.auth;

public class EmailAuthCredential extends AuthCredential {
    private final String email;
    private final String password;

    EmailAuthCredential(String email, String password) {
        this.email = email;
        this.password = password;
    }

    String getEmail() {
        return email;
    }

    String getPassword() {
        return password;
    }

    @Override
    public String getProvider() {
        return EmailAuthProvider.PROVIDER_ID;
    }

    @Override
    String token() {
        return null;
    }
}
