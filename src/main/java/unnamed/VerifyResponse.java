package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What the download server sends instead of a book database when it refuses it:
 * {"code": non-zero, "message": text for the user}.
 */
public final class VerifyResponse {
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;

    public final int getCode() {
        return code;
    }

    public final String getMessage() {
        return message;
    }
}
