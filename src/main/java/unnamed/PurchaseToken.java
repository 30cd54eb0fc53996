package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A restore code (bought on the website), sent in place of a store purchase: type checkToken. */
public final class PurchaseToken {
    @SerializedName("type")
    @Expose
    private String type = "";
    @SerializedName("token")
    @Expose
    private final String token;

    public PurchaseToken(String token) {
        this.token = token;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getToken() {
        return token;
    }
}
