/*
 * Passes the ticket list parsed for fetchTickets to the caller's callback, then releases the
 * request key, which disposes the stored subscription and removes the key from the client's type
 * map.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

import java.util.List;

final class ListSuccessHandler implements Consumer {
    final Function1 callback;
    final TicketApiClient client;
    final int key;

    ListSuccessHandler(Function1 callback, TicketApiClient client, int key) {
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
