/*
 * Success consumer for createTicket: forwards the created ticket's detail to the caller's
 * callback, then releases the request key so the client disposes the subscription and drops its
 * type entry.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

final class TicketCreateSuccessHandler implements Consumer {
    final Function1 callback;
    final TicketApiClient client;
    final int key;

    TicketCreateSuccessHandler(Function1 callback, TicketApiClient client, int key) {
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
