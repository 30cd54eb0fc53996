/*
 * Gson-mapped notification record whose four exposed fields come from the type, title, time and
 * action JSON keys; strings start empty and time at zero before any JSON values apply, and only
 * getters exist.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class NotificationEntry {

    @Expose
    @SerializedName("type")
    private String type = "";

    @Expose
    @SerializedName("title")
    private String title = "";

    @Expose
    @SerializedName("time")
    private long time;

    @Expose
    @SerializedName("action")
    private String action = "";

    public final String getAction() {
        return action;
    }

    public final long getTime() {
        return time;
    }

    public final String getTitle() {
        return title;
    }

    public final String getType() {
        return type;
    }
}
