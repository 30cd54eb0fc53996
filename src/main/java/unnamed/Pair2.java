package unnamed;

import androidx.core.util.ObjectsCompat;

public class Pair2 {
    /**
     * The first element in this pair.  This element is set in
     * the constructor.
     */
    public final Object first;

    /**
     * The second element in this pair. This element is set in
     * the constructor.
     */
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public static Pair2 of(Object first, Object second) {
        return new Pair2(first, second);
    }

    /**
     * Compares this {@code Pair} to another object. If the object is a
     * {@code Pair}, both elements are compared. {@code False} otherwise.
     *
     * @param obj object to be compared
     * @return {@code True} if the specified object equals this {@code Pair}
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof also rejects null, so equals(null) is false. Subclasses of Pair2 can compare
        // equal.
        if (!(obj instanceof Pair2)) {
            return false;
        } else {
            Pair2 other = (Pair2) obj;
            return ObjectsCompat.equals(other.first, this.first) &&
                    ObjectsCompat.equals(other.second, this.second);
        }
    }

    /**
     * Computes a hash code from the hash code of the elements in
     * the pair.
     */
    @Override
    public int hashCode() {
        // Null elements hash as 0. XOR is symmetric, so Pair2(a, b) and Pair2(b, a) share a hash
        // code.
        return (first == null ? 0 : first.hashCode()) ^
                (second == null ? 0 : second.hashCode());
    }

    /**
     * Convenience method for displaying the elements in the pair.
     *
     * @return a string representation of the object.
     */
    @Override
    public String toString() {
        // e.g. of("a", 1) prints Pair{a 1}.
        return "Pair{" + first + " " + second + "}";
    }
}
