/*
 * Static helpers for sorted-array lookup, null-tolerant equality and sizing array capacities, plus
 * shared empty arrays. Both binary searches look only at the first n elements, which must be
 * ascending. They return the match index, or the bitwise complement of the insertion point when
 * there is no match. The sizing helpers round a requested length up to a fixed set of capacities.
 */
package unnamed;

abstract class ArrayUtils2 {
    static final int[] EMPTY_INTS = new int[0];
    static final long[] EMPTY_LONGS = new long[0];
    static final Object[] EMPTY_OBJECTS = new Object[0];

    static int binarySearchInts(int[] iArr, int i, int i2) {
        int i3 = 0;
        int i4 = i - 1;
        while (i3 <= i4) {
            // Unsigned shift halves the sum without turning it negative if lo + hi overflows int.
            int i5 = (i3 + i4) >>> 1;
            int i6 = iArr[i5];
            if (i6 < i2) {
                i3 = i5 + 1;
            } else if (i6 <= i2) {
                return i5;
            } else {
                i4 = i5 - 1;
            }
        }
        // Example: searching for 5 in [1,3,7] with n=3 ends with lo=2 and returns ~2 = -3; callers
        // recover the insertion point 2 with ~result.
        return ~i3;
    }

    static int binarySearchLongs(long[] jArr, int i, long j) {
        int i2 = 0;
        int i3 = i - 1;
        while (i2 <= i3) {
            int i4 = (i2 + i3) >>> 1;
            long j2 = jArr[i4];
            if (j2 < j) {
                i2 = i4 + 1;
            } else if (j2 <= j) {
                return i4;
            } else {
                i3 = i4 - 1;
            }
        }
        return ~i2;
    }

    /**
     * True when both are null or the same object; otherwise it uses obj's equals, so a null first
     * argument with a non-null second gives false.
     */
    public static boolean objectEquals(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        return obj != null && obj.equals(obj2);
    }

    /**
     * Returns the smallest value (1<<k)-12 for k from 4 to 31 that is at least i. Example: i=10
     * skips 4 (k=4) and returns 20 (k=5). An i larger than every candidate is returned unchanged.
     */
    public static int idealByteArraySize(int i) {
        for (int i2 = 4; i2 < 32; i2++) {
            int i3 = (1 << i2) - 12;
            if (i <= i3) {
                return i3;
            }
        }
        return i;
    }

    public static int idealIntArraySize(int i) {
        // Works in bytes: for 3 ints, 12 bytes round up to 20, giving a capacity of 5.
        return idealByteArraySize(i * 4) / 4;
    }

    public static int idealLongArraySize(int i) {
        return idealByteArraySize(i * 8) / 8;
    }
}
