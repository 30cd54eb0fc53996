package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of fetchConfig (POST cp), kept only when it echoes the request key.
 */
public final class ConfigResponse {
    @SerializedName("id")
    @Expose
    private String requestKey;

    public final String getRequestKey() {
        return this.requestKey;
    }
}
