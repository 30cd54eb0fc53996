// Stand-in for Firebase's Kotlin entry object com.google.firebase.Firebase (firebase-common), which
// is not served: the receiver of the Firebase.auth and Firebase.remoteConfig extensions
// (AuthKt.getAuth, RemoteConfigKt.getRemoteConfig).
package com.google.firebase;

public final class Firebase {
    public static final Firebase INSTANCE = new Firebase();

    private Firebase() {
    }
}
