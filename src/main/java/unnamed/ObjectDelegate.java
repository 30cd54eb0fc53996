package unnamed;

/**
 * Fixes Object as the TypeToken type argument.
 */
public final class ObjectDelegate extends TypeToken<Object> {
}
