package unnamed;

/**
 * Delivers the created ticket to the callback, null included, without retrying, then releases the
 * request key.
 */
final class TicketCreateSuccessHandler implements m00 {
    final e31 callback;
    final TicketApiClient client;
    final int key;

    TicketCreateSuccessHandler(e31 callback, TicketApiClient client, int key) {
        this.callback = callback;
        this.client = client;
        this.key = key;
    }

    public final void handleTicketCreate(TicketModel.TicketDetail detail) {
        this.callback.invoke(detail);
        TicketApiClient.releaseRequest(this.client, this.key);
    }

    @Override
    public void accept(Object obj) {
        handleTicketCreate((TicketModel.TicketDetail) obj);
    }
}
