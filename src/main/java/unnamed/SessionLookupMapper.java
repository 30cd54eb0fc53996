/*
 * Response filter for registerDevice. It parses the body as VersionsResponse and keeps it only
 * when its version id equals the signer's request id. For example, "a1" on both sides gives the
 * parsed object, and "a1" against "b2" gives null.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class SessionLookupMapper implements Function {
    final RequestSigner signer;

    SessionLookupMapper(RequestSigner requestSigner) {
        this.signer = requestSigner;
    }

    public final VersionsResponse mapSessionLookup(RawResponse raw) {
        VersionsResponse empty = null;
        String body = raw != null ? raw.getBody() : null;
        VersionsResponse parsed = body != null ? (VersionsResponse) AppUtils.getGson().fromJson(body, VersionsResponse.class) : null;
        return Intrinsics.areEqual(parsed != null ? parsed.getVersionId() : null, this.signer.getRequestId()) ? parsed : empty;
    }

    @Override
    public Object apply(Object o) {
        return mapSessionLookup((RawResponse) o);
    }
}
