/*
 * Declares an abstract class that adds no members to the type it extends.
 */
package unnamed;

public abstract class BaseAdapterHolder extends hv { }
