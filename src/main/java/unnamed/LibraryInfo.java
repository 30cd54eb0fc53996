package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What a download server writes into the file instead of the requested data when it refuses a
 * download: a non-zero status and a message for the user.
 */
public final class LibraryInfo {
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;

    public final int getStatus() {
        return this.status;
    }

    public final String getMessage() {
        return this.message;
    }
}
