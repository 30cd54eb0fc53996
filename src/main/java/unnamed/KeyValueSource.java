package unnamed;

/**
 * Interface to a source of key-value data.
 */
public interface KeyValueSource {
    /**
     * Returns the value under the given key.
     *
     * @param key Key whose value to look up.
     * @return Value associated with the key.
     */
    Object getValue(String key);

    /**
     * Returns the name of the source.
     */
    String getName();
}
