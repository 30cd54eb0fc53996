/*
 * Combines Named with a Kotlin Function type, adding no members of its own.
 */
package unnamed;

import kotlin.Function;

public interface CompositeInitializer extends Named, Function
{
}
