package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One message of a support ticket: who wrote it, when (epoch millis) and the text. It is sent as
 * message_json when a ticket is created or answered.
 */
public final class SortMode {
    @SerializedName("user_name")
    @Expose
    private String userName = "";
    @SerializedName("timestamp")
    @Expose
    private long timestamp;
    @SerializedName("message")
    @Expose
    private String message = "";

    public final String getUserName() {
        return this.userName;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    /** Written by support (shown on the other side, as HTML); actions are its buttons and settings. */
    @SerializedName("is_support")
    @Expose
    private boolean fromSupport;
    @SerializedName("actions")
    @Expose
    private java.util.List<NotificationEntry> actions;
    /** Not sent: where a message the user wrote stands (a received one is Sent). */
    private transient MessageState state;

    public final boolean isFromSupport() {
        return this.fromSupport;
    }

    public final java.util.List<NotificationEntry> getActions() {
        return this.actions != null ? this.actions : java.util.Collections.emptyList();
    }

    public final MessageState getState() {
        return this.state != null ? this.state : new MessageState.Sent();
    }

    public final void setState(MessageState state) {
        this.state = state;
    }
}
