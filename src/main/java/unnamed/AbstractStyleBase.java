/*
 * Declares an abstract subtype of StyleBase that adds no members of its own.
 */
package unnamed;

public abstract class AbstractStyleBase extends StyleBase {}
