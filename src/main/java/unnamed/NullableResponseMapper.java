package unnamed;

import io.reactivex.rxjava3.functions.Function;

/**
 * Parses any body as HelpContent without checking an id. A missing body gives null.
 */
final class NullableResponseMapper implements Function {
    public static final NullableResponseMapper INSTANCE = new NullableResponseMapper();

    public final HelpContent mapNullable(RawResponse raw) {
        HelpContent empty = null;
        String body = raw != null ? raw.getBody() : null;
        return body != null ? (HelpContent) AppUtils.getGson().fromJson(body, HelpContent.class) : empty;
    }

    @Override
    public Object apply(Object o) {
        return mapNullable((RawResponse) o);
    }
}
