package unnamed;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parses the body as AuthResponse. A result whose ticket id does not match requestId is dropped as
 * null.
 */
final class TicketLookupMapper implements Function {
    final String requestId;

    TicketLookupMapper(String requestId) {
        this.requestId = requestId;
    }

    public final AuthResponse mapTicketLookup(RawResponse raw) {
        AuthResponse entity = null;
        String body = raw != null ? raw.getBody() : null;
        AuthResponse entity2 = body != null ? (AuthResponse) AppUtils.getGson().fromJson(body, AuthResponse.class) : null;
        return Intrinsics.areEqual(entity2 != null ? entity2.getRequestId() : null, this.requestId) ? entity2 : entity;
    }

    @Override
    public Object apply(Object o) {
        return mapTicketLookup((RawResponse) o);
    }
}
