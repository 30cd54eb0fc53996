/*
 * Binds a client, a URL, headers and a body, so that each transport event becomes a fully built
 * request handed to the handler.
 */
package unnamed;

final class RequestSender implements RequestCallback {
    private final ApiClient client;
    private final String url;
    private final RequestHeaders headers;
    private final ValueMapper body;
    private final Callback handler;

    RequestSender(final ApiClient client, final String url, final RequestHeaders headers, final ValueMapper body, final Callback handler) {
        this.client = client;
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.handler = handler;
    }

    // Errors of requests sent without a callback are ignored.
    private static void ignoreError(final Exception exception) {
    }

    @Override
    public void schedule(final TransportEvent transportEvent, final ResultCallback resultCallback) {
        // Builds a new request on every call from the stored parts plus the given event, and
        // passes resultCallback to the handler unchanged.
        this.handler.onResult(RequestBuilder.newBuilder().setClient(this.client).setEvent(transportEvent).setUrl(this.url).setBody(this.body).setHeaders(this.headers).build(), resultCallback);
    }

    @Override
    public void send(final TransportEvent transportEvent) {
        // Fire-and-forget form of schedule.
        this.schedule(transportEvent, exception -> ignoreError(exception));
    }

    ApiClient getClient() {
        return this.client;
    }
}
