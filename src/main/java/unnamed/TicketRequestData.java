package unnamed;

import com.dordario.ev.view.support.fragments.objects.SupportTicketTypes;

/**
 * What the user typed into the new-ticket form: the type picked in the spinner, the subject and
 * the first message.
 */
public final class TicketRequestData {
    private SupportTicketTypes type = SupportTicketTypes.TECHNICAL;
    private String subject = "";
    private String message = "";

    public final SupportTicketTypes getType() {
        return this.type;
    }

    public final void setType(SupportTicketTypes type) {
        this.type = type;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }
}
