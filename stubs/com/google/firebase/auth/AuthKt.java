// Stand-in for Firebase Authentication's Kotlin extension (AuthKt), which is not served:
// Firebase.auth.
package com.google.firebase.auth;

import com.google.firebase.Firebase;

public final class AuthKt {
    private AuthKt() {
    }

    public static FirebaseAuth getAuth(Firebase firebase) {
        return FirebaseAuth.getInstance();
    }
}
