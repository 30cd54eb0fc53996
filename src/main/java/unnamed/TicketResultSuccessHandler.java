/*
 * Success consumer for fetchTicket: passes the fetched ticket detail to the caller's callback,
 * then releases the request key, which disposes the stored subscription and removes its type code.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

final class TicketResultSuccessHandler implements Consumer {
    final Function1 callback;
    final TicketApiClient client;
    final int key;

    TicketResultSuccessHandler(Function1 callback, TicketApiClient client, int key) {
        this.callback = callback;
        this.client = client;
        this.key = key;
    }

    public final void handleTicketResult(TicketModel.TicketDetail detail) {
        this.callback.invoke(detail);
        TicketApiClient.releaseRequest(this.client, this.key);
    }

    @Override
    public void accept(Object obj) {
        handleTicketResult((TicketModel.TicketDetail) obj);
    }
}
