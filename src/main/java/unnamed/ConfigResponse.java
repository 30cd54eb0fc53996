package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the purchase check (fetchConfig, POST cp), kept only when it echoes the request key:
 * a status (0 verified; other values say why not), the account's purchase records and the
 * session token.
 */
public final class ConfigResponse {
    @SerializedName("id")
    @Expose
    private String requestKey;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("purchases")
    @Expose
    private List<PurchaseItem> purchases = new ArrayList<>();
    @SerializedName("token")
    @Expose
    private String token;

    public final String getRequestKey() {
        return this.requestKey;
    }

    public final int getStatus() {
        return this.status;
    }

    public final List<PurchaseItem> getPurchases() {
        return this.purchases != null ? this.purchases : new ArrayList<>();
    }

    public final String getToken() {
        return this.token;
    }
}
