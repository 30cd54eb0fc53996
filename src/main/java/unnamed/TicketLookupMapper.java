package unnamed;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parses the body as TicketLookup. A result whose ticket id does not match requestId is dropped as
 * null.
 */
final class TicketLookupMapper implements Function {
    final String requestId;

    TicketLookupMapper(String requestId) {
        this.requestId = requestId;
    }

    public final TicketLookup mapTicketLookup(RawResponse raw) {
        TicketLookup entity = null;
        String body = raw != null ? raw.getBody() : null;
        TicketLookup entity2 = body != null ? (TicketLookup) AppUtils.getGson().fromJson(body, TicketLookup.class) : null;
        return Intrinsics.areEqual(entity2 != null ? entity2.getTicketId() : null, this.requestId) ? entity2 : entity;
    }

    @Override
    public Object apply(Object o) {
        return mapTicketLookup((RawResponse) o);
    }
}
