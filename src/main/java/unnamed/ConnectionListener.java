/*
 * Marker interface extending Kotlin's Function type without declaring methods.
 */
package unnamed;

import kotlin.Function;

public interface ConnectionListener extends Function {
}
