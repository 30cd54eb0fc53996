// Stand-in for Firebase Analytics, which is not served: keeps the calls the app makes, does
// nothing outside this process (no event is sent anywhere).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    /** Takes an event (name and parameters); here it goes nowhere. */
    public void logEvent(String name, Bundle params) {
    }
}
