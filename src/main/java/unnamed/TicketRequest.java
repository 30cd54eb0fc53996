package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Who sends a new support ticket: the name shown on the first message and the installation id
 * that the server files the ticket under. createTicket encrypts it on its own and nests it as
 * user_data in the request.
 */
public final class TicketRequest {
    @SerializedName("user_name")
    @Expose
    private String userName = "";
    @SerializedName("device_id")
    @Expose
    private String installationId = "";

    public final String getUserName() {
        return this.userName;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final String getInstallationId() {
        return this.installationId;
    }

    public final void setInstallationId(String installationId) {
        this.installationId = installationId;
    }
}
