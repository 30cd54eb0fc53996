package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the account-event request (ua). It echoes the id the request was sent under, and
 * postEvent drops an answer whose id differs.
 */
public final class TicketLookup {
    @SerializedName("id")
    @Expose
    private String ticketId;

    public final String getTicketId() {
        return this.ticketId;
    }
}
