package unnamed;

import kotlin.Function;

/**
 * Marker interface for functions.
 */
public interface FunctionMarker extends Function {
}
