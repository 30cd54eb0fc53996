/*
 * Immutable value holding a non-null set of keys, with value-based equality against any
 * SelectionSet.
 */
package unnamed;

import java.util.Set;

final class ConfigUpdateValue extends SelectionSet {
    private final Set updatedKeys;

    ConfigUpdateValue(Set updatedKeys) {
        if (updatedKeys != null) {
            // Null is rejected at construction, so getItems, equals and hashCode never have to
            // check for it.
            this.updatedKeys = updatedKeys;
        } else {
            throw new NullPointerException("Null updatedKeys");
        }
    }

    @Override
    public Set getItems() {
        return updatedKeys;
    }

    @Override
    public String toString() {
        return "ConfigUpdate{updatedKeys=" + updatedKeys + "}";
    }

    @Override
    public boolean equals(Object o2) {
        if (o2 == this) {
            return true;
        } else {
            // Compares against any SelectionSet, not only this class, so two different
            // implementations holding equal key sets are equal.
            if (o2 instanceof SelectionSet) {
                SelectionSet that = (SelectionSet) o2;
                return updatedKeys.equals(that.getItems());
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // Mixes the set's hash with the constant 1000003, so equal key sets always give equal hash
        // codes.
        int h2 = 1000003;
        h2 = h2 ^ updatedKeys.hashCode();
        return h2;
    }
}
