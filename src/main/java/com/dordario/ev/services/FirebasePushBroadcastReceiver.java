/*
 * Handles taps on notifications posted by FirebaseMessagingService. It reads the PushMessage from
 * the Click intent and builds an activity intent: an explicit one for a named activity class, or
 * an implicit one from the action and link. It copies the push's extras JSON into that intent as a
 * Bundle, starts it as a new task, and logs a PushOpened event when the push enables logging.
 */
package com.dordario.ev.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dordario.ev.view.main.MainActivity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import unnamed.AppUtils;
import androidx.core.os.BundleKt;
import unnamed.ContextExtensionsKt;
import unnamed.EventTypes;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class FirebasePushBroadcastReceiver extends BroadcastReceiver {

    /**
     * Counterpart of the service's PushReceived logging: records a PushOpened event for the same
     * push id.
     */
    private final void showInAppMessage(Context context, int pushId) {
        EventTypes.Event eventType = new EventTypes.PushOpened();
        eventType.setPushId(pushId);
        ContextExtensionsKt.logEvent(context, eventType, false, false, 6, null);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        // Other actions are ignored; only the Click intent built by the service carries
        // notification_data.
        if (Intrinsics.areEqual(intent.getAction(), "com.dordario.ev.services.FirebasePushBroadcastReceiver.Click")) {
            try {
                Serializable serializable = intent.getSerializableExtra("notification_data");
                PushMessage pushMessageModel = serializable instanceof PushMessage ? (PushMessage) serializable : null;
                if (pushMessageModel != null) {
                    Intent intent2;
                    // Type 0 treats link as an activity class name. Any other type treats link as
                    // a URI for the push's action, which defaults to VIEW.
                    if (pushMessageModel.isActivity()) {
                        Class cls = null;
                        // An unknown class name throws ClassNotFoundException, which is logged
                        // while cls stays null. The code then falls back to MainActivity, so a bad
                        // link still opens the app.
                        try {
                            cls = Class.forName(pushMessageModel.getActivityClassName());
                        } catch (Exception e) {
                            AppUtils.logError(e, false, false, 2, null);
                        }
                        if (cls == null) {
                            cls = MainActivity.class;
                        }

                        intent2 = new Intent(context, cls);

                    } else {
                        intent2 = new Intent(pushMessageModel.getAction(),
                                Uri.parse(pushMessageModel.getLinkUrl()));
                    }
                    // NEW_TASK is needed to start an activity from a receiver's context, and
                    // CLEAR_TASK clears the existing task so the target becomes its root.
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    String extras = pushMessageModel.getExtras();
                    if (extras != null) {

                        // Gson parses the extras JSON into a Map, and each entry becomes a Pair
                        // and then a Bundle entry; for example {"id":"7"} puts the extra id="7".
                        // JSON numbers come back from Gson as Double.
                        Map map = (Map) AppUtils.getGson().fromJson(extras, Map.class);
                        Pair[] mutableList;
                        List list = map != null ? MapsKt.toList(map) : null;
                        if (list != null) {
                            Collection pairs = list;
                            mutableList = (Pair[]) pairs.toArray(new Pair[0]);
                        } else {
                            mutableList = null;
                        }
                        // A null map, for example from an empty extras string, becomes an empty
                        // Pair array and an empty Bundle rather than an exception.
                        if (mutableList == null) {
                            mutableList = new Pair[0];
                        }
                        Pair[] pairArr = mutableList;
                        Bundle bundle = BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairArr, pairArr.length));
                        intent2.putExtras(bundle);
                    }
                    // If no activity handles the implicit URI intent, startActivity throws, and
                    // the outer catch logs the error.
                    context.startActivity(intent2);

                    if (pushMessageModel.isEnableLog()) {
                        showInAppMessage(context, pushMessageModel.getPushId());
                    }
                }
            } catch (Exception e) {
                AppUtils.logError(e, true, false, 2, null);
            }
        }
    }
}
