package unnamed;

/**
 * Delivers the message result to the callback, null included, without retrying, then releases the
 * request key.
 */
final class MessageResultSuccessHandler implements m00 {
    final e31 callback;
    final TicketApiClient client;
    final int key;

    MessageResultSuccessHandler(e31 callback, TicketApiClient client, int key) {
        this.callback = callback;
        this.client = client;
        this.key = key;
    }

    public final void handleMessageResult(TicketModel.TicketDetail detail) {
        this.callback.invoke(detail);
        TicketApiClient.releaseRequest(this.client, this.key);
    }

    @Override
    public void accept(Object obj) {
        handleMessageResult((TicketModel.TicketDetail) obj);
    }
}
