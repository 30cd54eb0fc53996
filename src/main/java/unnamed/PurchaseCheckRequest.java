package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The purchase check (cp): the signed-in account, its session token, this device and the
 * purchases to check (store purchases or a restore code); the server echoes id.
 */
public final class PurchaseCheckRequest {
    @SerializedName("id")
    @Expose
    private final String id = UUID.randomUUID().toString();
    @SerializedName("uid")
    @Expose
    private String userId = "";
    @SerializedName("token")
    @Expose
    private String accessToken = "";
    @SerializedName("device_id")
    @Expose
    private String deviceId = "";
    @SerializedName("purchases")
    @Expose
    private List purchases = new ArrayList();

    public final String getId() {
        return id;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setPurchases(List purchases) {
        this.purchases = purchases;
    }
}
