package unnamed;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parses the body as ConfigResponse. It keeps the result only when Intrinsics.areEqual matches its request key
 * against requestKey. A null raw, a missing body or a mismatch gives null.
 */
final class ConfigResponseMapper implements Function {
    final String requestKey;

    ConfigResponseMapper(String requestKey) {
        this.requestKey = requestKey;
    }

    public final ConfigResponse mapResponse(RawResponse raw) {
        ConfigResponse responseModel = null;
        String body = raw != null ? raw.getBody() : null;
        ConfigResponse responseModel2 = body != null ? (ConfigResponse) AppUtils.getGson().fromJson(body, ConfigResponse.class) : null;
        return Intrinsics.areEqual(responseModel2 != null ? responseModel2.getRequestKey() : null, this.requestKey) ? responseModel2 : responseModel;
    }

    @Override
    public Object apply(Object o) {
        return mapResponse((RawResponse) o);
    }
}
