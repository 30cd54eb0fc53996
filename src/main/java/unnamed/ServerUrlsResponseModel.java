package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the server-address request (gsa): the encrypted lists of api and download server
 * URLs, their version, and the request id echoed back. The lists stay encrypted here;
 * AppPreferences stores them as they are.
 */
public final class ServerUrlsResponseModel {
    @SerializedName("id")
    @Expose
    private String requestId;
    @SerializedName("api_servers")
    @Expose
    private String apiServerUrls;
    @SerializedName("download_servers")
    @Expose
    private String downloadServerUrls;
    @SerializedName("version")
    @Expose
    private int serverAddressVersion;

    public final String getRequestId() {
        return this.requestId;
    }

    public final String getApiServerUrls() {
        return this.apiServerUrls;
    }

    public final String getDownloadServerUrls() {
        return this.downloadServerUrls;
    }

    public final int getServerAddressVersion() {
        return this.serverAddressVersion;
    }
}
