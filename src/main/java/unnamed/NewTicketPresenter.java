package unnamed;

/** The new-ticket form's presenter: checks and sends what the user typed. */
public interface NewTicketPresenter extends Suspendable {
    void submitTicket(TicketRequestData ticketData);
}
