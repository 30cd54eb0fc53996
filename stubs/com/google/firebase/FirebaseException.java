// Stand-in for com.google.firebase.FirebaseException (firebase-common), which is not served: the
// base of the stand-in Firebase services' failures.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
