// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService, which is not served: the base
// of the app's push service. Nothing outside this process delivers messages to it; a caller in the
// process may hand it a RemoteMessage through onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
