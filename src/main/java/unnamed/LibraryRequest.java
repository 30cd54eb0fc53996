package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The request for the user's online backup (library?d=...): the account's uid, encrypted. */
public final class LibraryRequest {
    @SerializedName("uid")
    @Expose
    private String userId = "";

    public final void setUserId(String userId) {
        this.userId = userId != null ? userId : "";
    }

    /** The encrypted payload. */
    public final String build() {
        return AppUtils.encryptJson(this);
    }
}
