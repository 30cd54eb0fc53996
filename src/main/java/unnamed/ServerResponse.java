package unnamed;

/**
 * Body of the NetworkService calls answered with a plain status (ru, sud), parsed from JSON by
 * ServiceFactory's gson converter.
 */
public final class ServerResponse extends ApiResponse {
}
