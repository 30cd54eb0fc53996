// Stand-in for Firebase Cloud Messaging's RemoteMessage, which is not served: a push message read
// from a Bundle as FCM lays it out (data keys as they are, notification keys under "gcm.n." or
// "gcm.notification.").
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
    }

    /** The data payload: every string entry except FCM's own keys. */
    public synchronized Map<String, String> getData() {
        if (data == null) {
            data = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    data.put(key, (String) value);
                }
            }
        }
        return data;
    }

    /** The notification payload, or null when the message has none. */
    public Notification getNotification() {
        for (String key : bundle.keySet()) {
            if (key.startsWith("gcm.n.") || key.startsWith("gcm.notification.")) {
                return new Notification(bundle);
            }
        }
        return null;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String imageUrl;
        private final String tag;

        Notification(Bundle bundle) {
            title = read(bundle, "title");
            body = read(bundle, "body");
            imageUrl = read(bundle, "image");
            tag = read(bundle, "tag");
        }

        private static String read(Bundle bundle, String name) {
            String value = bundle.getString("gcm.n." + name);
            return value != null ? value : bundle.getString("gcm.notification." + name);
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return imageUrl == null || imageUrl.isEmpty() ? null : Uri.parse(imageUrl);
        }

        public String getTag() {
            return tag;
        }
    }
}
