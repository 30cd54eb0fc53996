package unnamed;

/**
 * A server answer kept as its raw text. The response mappers parse the text themselves, so they
 * can check the id that each answer echoes before accepting it.
 */
public class RawResponse {
    private final String body;

    public RawResponse(String body) {
        this.body = body;
    }

    /**
     * The response body as received; null when the server sent none.
     */
    public final String getBody() {
        return this.body;
    }
}
