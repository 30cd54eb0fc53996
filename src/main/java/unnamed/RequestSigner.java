package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The status-check token sent as query parameter v of GET cv: app version, a random request id,
 * the uid when logged in, the installation id, the time and the locale, encrypted as one JSON
 * string like the other payloads. The server echoes the request id, and the answer is kept only
 * when it matches.
 */
public final class RequestSigner {
    @SerializedName("v")
    @Expose
    private final int version;
    @SerializedName("id")
    @Expose
    private final String requestId;
    @SerializedName("uid")
    @Expose
    private String userId;
    @SerializedName("device_id")
    @Expose
    private String installationId;
    @SerializedName("time")
    @Expose
    private long timestamp;
    @SerializedName("locale")
    @Expose
    private String locale;

    public RequestSigner(int version, String requestId) {
        this.version = version;
        this.requestId = requestId;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setInstallationId(String installationId) {
        this.installationId = installationId;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setLocale(String locale) {
        this.locale = locale;
    }

    /**
     * The encrypted token; null when encryption fails.
     */
    public final String build() {
        return AppUtils.encryptJson(this);
    }
}
