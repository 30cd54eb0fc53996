package unnamed;

/** One support ticket's screen as ListPresenter sees it. */
public interface TicketDetailView extends DisplayListener {
    void showTicket(TicketModel data);

    void setAdapter(MessageAdapter adapter);

    void scrollToPosition(int position);

    void clearInput();
}
