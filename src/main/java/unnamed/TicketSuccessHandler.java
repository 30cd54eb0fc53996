/*
 * Success consumer for postEvent: passes the AuthResponse that TicketLookupMapper matched against
 * requestId on to the callback, then releases the request key in TicketApiClient.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

final class TicketSuccessHandler implements Consumer {
    final Function1 callback;
    final TicketApiClient client;
    final int key;

    TicketSuccessHandler(Function1 callback, TicketApiClient client, int key) {
        this.callback = callback;
        this.client = client;
        this.key = key;
    }

    public final void handleTicket(AuthResponse ticket) {
        this.callback.invoke(ticket);
        TicketApiClient.releaseRequest(this.client, this.key);
    }

    @Override
    public void accept(Object obj) {
        handleTicket((AuthResponse) obj);
    }
}
