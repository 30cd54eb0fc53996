/*
 * Stateless shared mapper for createTicket that turns the raw body into a ticket detail through
 * the shared Gson instance, giving null for a null response or body.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Function;

final class TicketCreateMapper implements Function {
    public static final TicketCreateMapper INSTANCE = new TicketCreateMapper();

    public final TicketModel.TicketDetail mapTicketCreate(RawResponse raw) {
        TicketModel.TicketDetail empty = null;
        String body = raw != null ? raw.getBody() : null;
        return body != null ? (TicketModel.TicketDetail) AppUtils.getGson().fromJson(body, TicketModel.TicketDetail.class) : empty;
    }

    @Override
    public Object apply(Object o) {
        return mapTicketCreate((RawResponse) o);
    }
}
