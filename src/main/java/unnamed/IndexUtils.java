package unnamed;

/**
 * Index arithmetic for play-all runs.
 */
public final class IndexUtils {
    private IndexUtils() {
    }

    /**
     * The list index of the item a play-all run has reached: position counts the played parts
     * from offset on, count parts per item (0 or less: one part per item).
     */
    public static int computeIndex(int position, int count, int offset) {
        int played = Math.max(position - offset, 0);
        return count > 0 ? played / count : played;
    }
}
