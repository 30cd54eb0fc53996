/*
 * Packs a group ID and a child ID into one long for expandable lists, giving 28 bits to each after
 * checking its range. Packed values can be widened back by sign-extending their low 56 bits.
 */
package unnamed;

/**
 * Packs group and child IDs into a single long value.
 */

public abstract class GroupChildIds {

    private static final int GROUP_ID_BITS = 28;
    private static final long CHILD_ID_MASK = 0xfffffffL;
    private static final long GROUP_ID_MASK = 0xfffffff0000000L;
    /**
     * Both IDs must fit in signed 28 bits, from -134217728 to 134217727.
     */
    private static final int MAX_ID_VALUE = (1 << (GROUP_ID_BITS - 1)) - 1;
    private static final int MIN_ID_VALUE = -1 * (1 << (GROUP_ID_BITS - 1));

    public static long composeExpandableChildId(long groupId, long childId) {
        if (groupId < MIN_ID_VALUE || groupId > MAX_ID_VALUE) {
            throw new IllegalArgumentException("Group ID value is out of range. (groupId = " + groupId + ")");
        }
        if (childId < MIN_ID_VALUE || childId > MAX_ID_VALUE) {
            throw new IllegalArgumentException("Child ID value is out of range. (childId = " + childId + ")");
        }

        // A negative child keeps its low 28 two's-complement bits. For example, composeExpandableChildId(1, 2)
        // gives 0x10000002.
        return (groupId << GROUP_ID_BITS & GROUP_ID_MASK) | (childId & CHILD_ID_MASK);
    }

    public static long composeExpandableGroupId(long groupId) {
        if (groupId < MIN_ID_VALUE || groupId > MAX_ID_VALUE) {
            throw new IllegalArgumentException("Group ID value is out of range. (groupId = " + groupId + ")");
        }

        // The child bits are all ones, so composeExpandableGroupId(1) gives 0x1fffffff, which is
        // the same value as composeExpandableChildId(1, -1).
        return (groupId << GROUP_ID_BITS & GROUP_ID_MASK) | CHILD_ID_MASK;
    }

    // sign-extends the lower 56 bits
    public static long extractWrappedIdPart(long packedId) {
        // Bit 55 acts as the sign; e.g. 0x80000000000000 becomes 0xff80000000000000.
        return (packedId == -1) ? -1 : packedId << 8 >> 8;
    }

}
