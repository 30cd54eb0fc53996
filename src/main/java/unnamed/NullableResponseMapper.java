package unnamed;

/**
 * Parses any body as StatusResponse without checking an id. A missing body gives null.
 */
final class NullableResponseMapper implements d31 {
    public static final NullableResponseMapper INSTANCE = new NullableResponseMapper();

    public final StatusResponse mapNullable(RawResponse raw) {
        StatusResponse empty = null;
        String body = raw != null ? raw.getBody() : null;
        return body != null ? (StatusResponse) AppUtils.getGson().j(body, StatusResponse.class) : empty;
    }

    @Override
    public Object apply(Object o) {
        return mapNullable((RawResponse) o);
    }
}
