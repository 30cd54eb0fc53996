package unnamed;

/**
 * Unit numbers: a book has 30 units, numbered 1 to 180 over the six books.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /** The number of unit position (1 to 30) of book over all books. */
    public static int computeWordNumber(int position, int bookId) {
        return (bookId - 1) * 30 + position;
    }

    /** The list index (0 to 29) of a unit number within its book. */
    public static int getItemIndex(int number) {
        return (number - 1) % 30;
    }
}
