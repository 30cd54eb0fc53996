/*
 * Key that pairs a name with a Long and uses value-based equals and hashCode, so it can serve as a
 * hash map key. The boolean constructor stores true as 1 and false as 0.
 */
package unnamed;

public class NameValueKey {
    /**
     * The fields are public and mutable; changing either one while the key is in a hash map leaves
     * the key in the wrong bucket.
     */
    public String name;
    public Long value;

    public NameValueKey(String name, boolean z) {
        this(name, z ? 1L : 0L);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NameValueKey)) {
            return false;
        }
        NameValueKey nameValueKey = (NameValueKey) obj;
        // This object's name must be non-null, or this line throws NullPointerException.
        if (!this.name.equals(nameValueKey.name)) {
            return false;
        }
        Long l = this.value;
        Long l2 = nameValueKey.value;
        return l != null ? l.equals(l2) : l2 == null;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the name's hash plus the value's hash, with a null value counting
        // as 0.
        int hashCode = this.name.hashCode() * 31;
        Long l = this.value;
        return hashCode + (l != null ? l.hashCode() : 0);
    }

    public NameValueKey(String name, long value) {
        this.name = name;
        this.value = value;
    }
}
