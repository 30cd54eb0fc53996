/*
 * Two-way callback: a fetched config arrives as az, errors as FirebaseRemoteConfigException.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

public interface RemoteConfigCallback {
        void onConfigFetched(az config);

        void onFailure(FirebaseRemoteConfigException exception);
    }
