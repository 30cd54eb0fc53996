package unnamed;

/**
 * Parses the body as TicketDetail with no id check. A null raw or a missing body gives null.
 */
final class MessageResultMapper implements d31 {
    public static final MessageResultMapper INSTANCE = new MessageResultMapper();

    public final TicketModel.TicketDetail mapMessageResult(RawResponse raw) {
        TicketModel.TicketDetail empty = null;
        String body = raw != null ? raw.getBody() : null;
        return body != null ? (TicketModel.TicketDetail) AppUtils.getGson().j(body, TicketModel.TicketDetail.class) : empty;
    }

    @Override
    public Object apply(Object o) {
        return mapMessageResult((RawResponse) o);
    }
}
