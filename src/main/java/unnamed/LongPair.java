/*
 * Immutable pair of non-negative longs with value equality, plus shared constants for zero and for
 * combinations with Long.MAX_VALUE.
 */
package unnamed;

public final class LongPair {
    public static final LongPair DEFAULT;
    public static final LongPair MAX_FIRST;
    public static final LongPair MAX_PAIR;
    public static final LongPair MAX_SECOND;
    public static final LongPair ZERO;
    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        // The non-negativity of each part is passed as a condition to ac.a before either field is
        // set.
        ac.a(first >= 0);
        ac.a(second >= 0);
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && LongPair.class == obj.getClass()) {
            LongPair longPair = (LongPair) obj;
            if (this.first != longPair.first || this.second != longPair.second) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each long is cut to its low 32 bits before mixing; for example (1, 2) hashes to 1*31+2 =
        // 33.
        return (((int) this.first) * 31) + ((int) this.second);
    }

    static {
        LongPair longPair = new LongPair(0L, 0L);
        ZERO = longPair;
        MAX_PAIR = new LongPair(Long.MAX_VALUE, Long.MAX_VALUE);
        MAX_FIRST = new LongPair(Long.MAX_VALUE, 0L);
        MAX_SECOND = new LongPair(0L, Long.MAX_VALUE);
        // DEFAULT is the same instance as ZERO, so DEFAULT == ZERO holds.
        DEFAULT = longPair;
    }
}
