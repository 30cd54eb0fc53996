// Stand-in for Firebase Remote Config's FirebaseRemoteConfigException, which is not served: the
// failure of a stand-in fetch.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
