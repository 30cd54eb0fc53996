package unnamed;

import java.util.List;

/**
 * Delivers the list, or null, to the callback without retrying, then releases the request key.
 */
final class ListSuccessHandler implements m00 {
    final e31 callback;
    final TicketApiClient client;
    final int key;

    ListSuccessHandler(e31 callback, TicketApiClient client, int key) {
        this.callback = callback;
        this.client = client;
        this.key = key;
    }

    public final void handleList(List list) {
        this.callback.invoke(list);
        TicketApiClient.releaseRequest(this.client, this.key);
    }

    @Override
    public void accept(Object obj) {
        handleList((List) obj);
    }
}
