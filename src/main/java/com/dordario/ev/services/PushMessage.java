/*
 * Serializable model of one push message. Factory.fromMap fills it from an FCM data payload, or
 * the service sets it field by field from a notification payload, and it then travels in an Intent
 * extra to the tap receiver. Gson annotations map each field to its JSON key. When a key is
 * absent, the defaults decide behaviour: type 0 means open an activity, pushId is -1, action is
 * VIEW, tag is NOTIFICATION and auto-cancel is on. Accessors resolve a missing link to a fallback
 * activity class name or a fallback URL.
 */
package com.dordario.ev.services;

import android.content.Intent;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Map;

import unnamed.AppUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

public final class PushMessage implements Serializable {
    /**
     * Shared, stateless Factory used as the static entry point for building a message from a map.
     */
    public static final Factory factory = new Factory(null);
    /**
     * Type 0 opens the activity class named by link; any other value builds an implicit intent
     * from action and link.
     */
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Stays -1 when the sender gave no push_id, and is still attached to logged events.
     */
    @SerializedName("push_id")
    @Expose
    private int pushId = -1;
    /**
     * Intent action for the non-activity path; setAction rejects null, so it is never cleared.
     */
    @SerializedName("action")
    @Expose
    private String action = Intent.ACTION_VIEW;
    @SerializedName("tag")
    @Expose
    private String tag = "NOTIFICATION";
    @SerializedName("auto_cancel")
    @Expose
    private boolean autoCancel = true;
    @SerializedName("silent")
    @Expose
    private boolean silent = false;
    /**
     * Raw JSON text, parsed on demand by getExtrasMap and by the tap receiver.
     */
    @SerializedName("extras")
    @Expose
    private String extras;
    /**
     * Defaults to false; fromMap sets it only for the exact string "1".
     */
    @SerializedName("enable_log")
    @Expose
    private boolean enableLog;

    public final boolean isActivity() {
        return this.type == 0;
    }

    public final boolean isAutoCancel() {
        return this.autoCancel;
    }

    /**
     * Returns null when extras is null; otherwise it re-parses the JSON on every call into a raw
     * Map, so callers must check and cast each value.
     */
    public final Map getExtrasMap() {
        Map map;
        Type type = TypeToken.get(Map.class).getType();
        String str = this.extras;
        if (str != null) {
            map = (Map) AppUtils.fromJson(str, type);
        } else {
            map = null;
        }
        return map;
    }

    public final String getExtras() {
        return this.extras;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getAction() {
        return this.action;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getTag() {
        return this.tag;
    }

    public final int getPushId() {
        return this.pushId;
    }

    /**
     * Both link accessors read the same field: for activity pushes it holds a class name, for
     * others a URI. Here a null link falls back to MainActivity's class name.
     */
    public final String getActivityClassName() {
        String str = this.link;
        return str == null ? "com.dordario.ev.view.main.MainActivity" : str;
    }

    /**
     * A null link falls back to a fixed home URL, so Uri.parse in the receiver always gets a
     * string.
     */
    public final String getLinkUrl() {
        String str = this.link;
        return str == null ? "https://home.example" : str;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isEnableLog() {
        return this.enableLog;
    }

    public final void setTimestamp(String str) {
        this.timestamp = str;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setType(int i) {
        this.type = i;
    }

    public final void setAutoCancel(boolean z) {
        this.autoCancel = z;
    }

    public final void setExtras(String str) {
        this.extras = str;
    }

    public final void setEnableLog(boolean z) {
        this.enableLog = z;
    }

    public final void setImage(String str) {
        this.image = str;
    }

    /**
     * The Kotlin null check throws on null instead of replacing the VIEW default.
     */
    public final void setAction(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.action = str;
    }

    public final void setLink(String str) {
        this.link = str;
    }

    public final void setMessage(String str) {
        this.message = str;
    }

    public final void setTag(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.tag = str;
    }

    public final void setPushId(int i) {
        this.pushId = i;
    }

    public final void setSilent(boolean z) {
        this.silent = z;
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Each value is cast to String, so a non-String value throws ClassCastException. The outer
         * handler logs it and returns the model filled up to that point.
         */
        public final PushMessage fromMap(Map map) {
            Intrinsics.checkNotNullParameter(map, "map");
            PushMessage pushModel = new PushMessage();
            try {
                pushModel.setTitle((String) map.get("title"));
                pushModel.setMessage((String) map.get("message"));
                pushModel.setImage((String) map.get("image"));
                pushModel.setTimestamp((String) map.get("timestamp"));
                pushModel.setLink((String) map.get("link"));
                String tag = (String) map.get("tag");
                if (tag == null) {
                    tag = "NOTIFICATION";
                }
                pushModel.setTag(tag);

                String action = (String) map.get("action");
                if (action == null) {
                    action = Intent.ACTION_VIEW;
                }
                pushModel.setAction(action);
                // Flags are true only for the exact string "1", so "true" or a missing key gives
                // false. A missing auto_cancel therefore overrides the field default of true with
                // false.
                pushModel.setSilent(Intrinsics.areEqual(map.get("silent"), "1"));
                pushModel.setEnableLog(Intrinsics.areEqual(map.get("enable_log"), "1"));
                pushModel.setAutoCancel(Intrinsics.areEqual(map.get("auto_cancel"), "1"));

                // Numeric fields parse in their own try block. A bad value such as type "x" stops
                // there, leaving type 0, pushId -1 and extras unset, while the text fields above
                // are kept.
                try {
                    String strVal = (String) map.get("type");
                    pushModel.setType(strVal != null ? Integer.parseInt(strVal) : 0);

                    String strVal2 = (String) map.get("push_id");
                    pushModel.setPushId(strVal2 != null ? Integer.parseInt(strVal2) : -1);

                    pushModel.setExtras((String) map.get("extras"));
                } catch (Exception e) {
                    AppUtils.logError$default(e, false, false, 2, null);
                }
            } catch (Exception ex) {
                AppUtils.logError$default(ex, true, false, 2, null);
            }
            return pushModel;

        }

        /**
         * Public constructor whose marker argument is ignored; it only delegates to the private
         * constructor, and the factory field passes null.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
