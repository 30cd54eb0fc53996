package unnamed;

/**
 * A TypeHolder fixed to Object. It adds no members of its own.
 */
public final class EmptyPresenterHolder extends TypeHolder<Object> {}
