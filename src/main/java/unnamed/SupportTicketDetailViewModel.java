/*
 * Carries a ticket id between the list and detail screens. toBundle writes it under the same key
 * that fromBundle reads, so the detail screen gets back the id the list put in.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** Arguments of the ticket detail screen (navigation args): the ticket's id. */
public final class SupportTicketDetailViewModel implements NavArgs {
    private static final String TICKET_ID = "ticketId";
    private final int ticketId;

    public SupportTicketDetailViewModel(int ticketId) {
        this.ticketId = ticketId;
    }

    /** Called by NavArgsLazy through reflection. */
    public static SupportTicketDetailViewModel fromBundle(Bundle bundle) {
        // A bundle without the key fails at once instead of silently giving id 0.
        if (!bundle.containsKey(TICKET_ID)) {
            throw new IllegalArgumentException("Required argument \"ticketId\" is missing");
        }
        return new SupportTicketDetailViewModel(bundle.getInt(TICKET_ID));
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(TICKET_ID, ticketId);
        return bundle;
    }

    public int getItemId() {
        return ticketId;
    }
}
