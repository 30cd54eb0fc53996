// Stand-in for Firebase Authentication's AuthCredential, which is not served: what a provider
// (email, Google, Facebook) hands to the stand-in FirebaseAuth.
package com.google.firebase.auth;

public abstract class AuthCredential {
    AuthCredential() {
    }

    /** The provider id, e.g. "password", "google.com" or "facebook.com". */
    public abstract String getProvider();

    /** The provider's token that names the account (unused for email credentials). */
    abstract String token();
}
