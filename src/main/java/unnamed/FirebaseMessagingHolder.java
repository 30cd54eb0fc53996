/*
 * Holds a FirebaseMessaging instance in a public final field, so it can be passed wherever a
 * MessagingEvents.MessagingListener is expected.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingHolder implements MessagingEvents.MessagingListener {
    public final FirebaseMessaging messaging;

    public FirebaseMessagingHolder(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }
}
