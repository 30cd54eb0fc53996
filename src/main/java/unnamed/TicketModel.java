package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A support ticket as the server sends it and as the local "tickets" table keeps it (columns
 * ticket_id, subject, ticket_state, created_time, last_timestamp, messages_json, is_read).
 * SortType is a row of the ticket list; TicketDetail also carries the messages.
 */
public abstract class TicketModel {
    @SerializedName("ticket_id")
    @Expose
    private int ticketId;
    @SerializedName("subject")
    @Expose
    private String subject = "";
    @SerializedName("ticket_state")
    @Expose
    private int state;
    @SerializedName("created_time")
    @Expose
    private long createdTime;
    @SerializedName("last_timestamp")
    @Expose
    private long lastTimestamp;
    @SerializedName("is_read")
    @Expose
    private boolean read;

    public final int getTicketId() {
        return this.ticketId;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final int getState() {
        return this.state;
    }

    public final long getCreatedTime() {
        return this.createdTime;
    }

    public final long getLastTimestamp() {
        return this.lastTimestamp;
    }

    public final boolean isRead() {
        return this.read;
    }

    public final void setRead(boolean read) {
        this.read = read;
    }

    /**
     * The row to insert or update in "tickets".
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("ticket_id", this.ticketId);
        values.put("subject", this.subject);
        values.put("ticket_state", this.state);
        values.put("created_time", this.createdTime);
        values.put("last_timestamp", this.lastTimestamp);
        values.put("is_read", this.read ? 1 : 0);
        return values;
    }

    /**
     * Reads the current row; a column the query did not select keeps its value.
     */
    public void fromCursor(Cursor cursor) {
        int column = cursor.getColumnIndex("ticket_id");
        if (column >= 0) this.ticketId = cursor.getInt(column);
        column = cursor.getColumnIndex("subject");
        if (column >= 0) this.subject = cursor.getString(column);
        column = cursor.getColumnIndex("ticket_state");
        if (column >= 0) this.state = cursor.getInt(column);
        column = cursor.getColumnIndex("created_time");
        if (column >= 0) this.createdTime = cursor.getLong(column);
        column = cursor.getColumnIndex("last_timestamp");
        if (column >= 0) this.lastTimestamp = cursor.getLong(column);
        column = cursor.getColumnIndex("is_read");
        if (column >= 0) this.read = cursor.getInt(column) != 0;
    }

    /**
     * A ticket as listed, without its messages.
     */
    public static final class SortType extends TicketModel {
    }

    /**
     * A ticket with its messages (a JSON list of SortMode, column messages_json).
     */
    public static final class TicketDetail extends TicketModel {
        @SerializedName("messages_json")
        @Expose
        private String messagesJson = "[]";

        public final String getMessagesJson() {
            return this.messagesJson;
        }

        /** Set when the server refused the request (error text; rejected: a reply that can't be sent again). */
        @SerializedName("error")
        @Expose
        private String error;
        @SerializedName("is_rejected")
        @Expose
        private boolean rejected;

        public final String getError() {
            return this.error != null ? this.error : "";
        }

        public final boolean hasError() {
            return !getError().trim().isEmpty();
        }

        public final boolean isRejected() {
            return this.rejected;
        }

        @Override
        public ContentValues toContentValues() {
            ContentValues values = super.toContentValues();
            values.put("messages_json", this.messagesJson);
            return values;
        }

        @Override
        public void fromCursor(Cursor cursor) {
            super.fromCursor(cursor);
            int column = cursor.getColumnIndex("messages_json");
            if (column >= 0) this.messagesJson = cursor.getString(column);
        }
    }
}
