/*
 * Receives Firebase Cloud Messaging pushes, turns each into a PushMessage and posts a notification
 * whose tap goes to FirebasePushBroadcastReceiver. onMessageReceived prefers the data payload,
 * built through PushMessage.factory, and falls back to the notification payload. showNotification
 * then displays the notification, logs a PushReceived event when the push enables logging, and
 * applies tag-specific side effects in handleInAppData. onNewToken stores each refreshed
 * registration token in AppSecurePreferences.
 */
package com.dordario.ev.services;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppSecurePreferences;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import unnamed.AppUtils;
import unnamed.ContextExtensionsKt;
import unnamed.EventTypes;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NotificationHelper;
import unnamed.RemoteConfig;

public final class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    /**
     * Any exception from display, logging or tag handling is caught and logged, so a malformed
     * push cannot crash the messaging service.
     */
    private final void showNotification(PushMessage pushModel) {
        try {
            // This action string must match the one onReceive compares against; otherwise the
            // receiver ignores the tap.
            Intent pushReceiver = new Intent("com.dordario.ev.services.FirebasePushBroadcastReceiver.Click");
            pushReceiver.setClass(this.getApplicationContext(), FirebasePushBroadcastReceiver.class);

            // PushMessage is Serializable, so the whole model travels in this extra and is read
            // back with getSerializableExtra in the receiver.
            pushReceiver.putExtra("notification_data", pushModel);
            // Each push gets its own request code, so each notification keeps its own
            // PendingIntent and extras. FLAG_IMMUTABLE is required when
            // targeting Android 12 and later.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this.getApplicationContext(), (int) System.currentTimeMillis(),
                    pushReceiver, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


            Context context = this.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
            NotificationHelper.showPushNotification(context, pendingIntent, pushModel);


            // The event is logged only when the sender set enable_log to "1", and it carries the
            // push id, which is -1 when the payload had none.
            if (pushModel.isEnableLog()) {
                Context context1 = this.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context1, "getApplicationContext(...)");
                showInAppMessage(context1, pushModel.getPushId());
            }

            // Runs after the notification is posted, and handleInAppData catches its own errors,
            // so a bad extras payload cannot stop the notification from showing.
            handleInAppData(pushModel);

        } catch (Exception e) {
            AppUtils.logError(e, true, false, 2, null);
        }
    }

    /**
     * Only the Support and Offer tags have side effects; the default NOTIFICATION tag and any
     * other tag fall through and do nothing.
     */
    private final void handleInAppData(PushMessage pushModel) {
        if (Intrinsics.areEqual(pushModel.getTag(), "Support")) {
            try {
                Map extras = pushModel.getExtrasMap();
                Object value = extras != null ? extras.get("ticketId") : null;
                String strVal = value instanceof String ? (String) value : null;

                // A ticketId of "42" adds 42 to the unread ticket ids. A non-numeric value throws
                // NumberFormatException, which is caught below, so nothing is recorded.
                Integer id = strVal != null ? Integer.parseInt(strVal) : null;
                if (id != null) {
                    AppPreferences.INSTANCE.addUnreadTicketId(id);
                }
            } catch (Exception e) {
                AppUtils.logError(e, true, false, 2, null);
            }
        } else if (Intrinsics.areEqual(pushModel.getTag(), "Offer")) {
            try {
                Map extras = pushModel.getExtrasMap();
                Object value = extras != null ? extras.get("offer_data") : null;
                String strVal = value instanceof String ? (String) value : null;
                if (strVal != null) {
                    // offer_data holds RemoteConfig JSON. It is stored only when it parses and its
                    // offer flag is on, so a push with the offer disabled leaves any stored offer
                    // untouched.
                    RemoteConfig model = (RemoteConfig) AppUtils.getGson().fromJson(strVal, RemoteConfig.class);
                    if (model != null && model.getOfferEnabled()) {
                        AppSecurePreferences.INSTANCE.setBillingOfferData(model);
                    }
                }
            } catch (Exception e) {
                AppUtils.logError(e, true, false, 2, null);
            }
        }
    }

    /**
     * Only logs a PushReceived analytics event tagged with the push id; nothing is displayed here.
     */
    private final void showInAppMessage(Context context, int pushId) {
        EventTypes.Event eventType = new EventTypes.PushReceived();
        eventType.setPushId(pushId);
        ContextExtensionsKt.logEvent(context, eventType, false, false, 6, null);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        Map data = remoteMessage.getData();
        Intrinsics.checkNotNullExpressionValue(data, "getData(...)");
        // A data payload takes precedence; the notification payload is used only when the data map
        // is empty.
        if (!data.isEmpty()) {
            try {
                PushMessage.Factory companion = PushMessage.factory;
                Map data2 = remoteMessage.getData();
                Intrinsics.checkNotNullExpressionValue(data2, "getData(...)");
                PushMessage pushModel = companion.fromMap(data2);
                showNotification(pushModel);
            } catch (Exception e) {
                AppUtils.logError(e, true, false, 2, null);
            }
        } else {
            // Notification-only pushes carry no type, link, extras or push id, so those keep their
            // defaults. Type 0 means a tap opens an activity, which resolves to MainActivity, and
            // logging stays off.
            RemoteMessage.Notification fNotification = remoteMessage.getNotification();
            if (fNotification != null) {
                PushMessage pushModel = new PushMessage();
                pushModel.setTitle(fNotification.getTitle());
                pushModel.setMessage(fNotification.getBody());
                // A missing image Uri leaves the image field unset.
                Uri imageUrl = fNotification.getImageUrl();
                if (imageUrl != null) {
                    pushModel.setImage(imageUrl.toString());
                }

                // Without a tag the model keeps NOTIFICATION, which handleInAppData ignores.
                String tag = fNotification.getTag();
                if (tag != null) {
                    pushModel.setTag(tag);
                }

                showNotification(pushModel);
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        super.onNewToken(token);
        // The token is only persisted locally; nothing in this method sends it anywhere.
        AppSecurePreferences.INSTANCE.setFireBaseToken(token);
    }


}
