package unnamed;

/**
 * Body of the NetworkService calls whose answer is JSON that a mapper parses: the whole response
 * text, unparsed (ServiceFactory's converter fills it).
 */
public final class JsonResponse extends RawResponse {
    public JsonResponse(String body) {
        super(body);
    }
}
