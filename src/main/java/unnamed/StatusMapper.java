package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps ServerUrlsResponse only when its request id equals the random id sent. Otherwise it
 * returns null, which refreshSession retries.
 */
final class StatusMapper implements d31 {
    final String sessionId;

    StatusMapper(String sessionId) {
        this.sessionId = sessionId;
    }

    public final ServerUrlsResponse mapStatus(RawResponse raw) {
        ServerUrlsResponse empty = null;
        String body = raw != null ? raw.getBody() : null;
        ServerUrlsResponse parsed = body != null ? (ServerUrlsResponse) AppUtils.getGson().j(body, ServerUrlsResponse.class) : null;
        return Intrinsics.areEqual(parsed != null ? parsed.getRequestId() : null, this.sessionId) ? parsed : empty;
    }

    @Override
    public Object apply(Object o) {
        return mapStatus((RawResponse) o);
    }
}
