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

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * The sender of a new ticket of the given type: the account's email (or the guest name,
         * string 0x7f130421, as ListPresenter names a reply's sender) and this installation's id.
         */
        public final TicketRequest create(android.content.Context context, com.dordario.ev.view.support.fragments.objects.SupportTicketTypes type) {
            com.dordario.ev.util.preferences.AppSecurePreferences prefs = com.dordario.ev.util.preferences.AppSecurePreferences.instance;
            TicketRequest request = new TicketRequest();
            request.setUserName(prefs.isLoggedIn() ? prefs.getUserInfo2().getEmail() : context.getString(2131952673));
            request.setInstallationId(org.acra.util.Installation.id(context));
            return request;
        }
    }
}
