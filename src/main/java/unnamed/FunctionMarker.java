package unnamed;

/**
 * Marker interface for functions.
 */
public interface FunctionMarker extends KFunctionRef {
}
