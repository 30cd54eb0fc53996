package unnamed;

/**
 * Fixes TypeHolder's type parameter to Object and adds no members.
 */
public final class ObjectHolder extends TypeHolder<Object> {}
