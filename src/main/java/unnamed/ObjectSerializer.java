package unnamed;

/**
 * GenericTypeHolder fixed to Object; this class adds no members.
 */
public final class ObjectSerializer extends GenericTypeHolder<Object> {}
