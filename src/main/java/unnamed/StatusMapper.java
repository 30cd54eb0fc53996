/*
 * Response filter for refreshSession. It parses the body as ServerUrlsResponseModel and returns it
 * only when its request id equals the random id sent with the request. A missing body, a null
 * parse or another id gives null.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class StatusMapper implements Function {
    final String sessionId;

    StatusMapper(String sessionId) {
        this.sessionId = sessionId;
    }

    public final ServerUrlsResponseModel mapStatus(RawResponse raw) {
        ServerUrlsResponseModel empty = null;
        String body = raw != null ? raw.getBody() : null;
        ServerUrlsResponseModel parsed = body != null ? (ServerUrlsResponseModel) AppUtils.getGson().fromJson(body, ServerUrlsResponseModel.class) : null;
        return Intrinsics.areEqual(parsed != null ? parsed.getRequestId() : null, this.sessionId) ? parsed : empty;
    }

    @Override
    public Object apply(Object o) {
        return mapStatus((RawResponse) o);
    }
}
