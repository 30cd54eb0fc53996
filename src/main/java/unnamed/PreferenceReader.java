/*
 * Reads a Long value by key and accepts a NameValueKey listener.
 */
package unnamed;

public interface PreferenceReader {
    Long getLongValue(String key);

    void setListener(NameValueKey listener);
}
