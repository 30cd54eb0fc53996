package unnamed;

/**
 * Word and unit numbering of the books. Six books of 30 units of 20 words: a word's unique id is
 * (book - 1) * 600 + (unit - 1) * 20 + word, with book 1..6, unit 1..30 and word 1..20, so ids run
 * from 1 to 3600; a word's id within its book runs from 1 to 600.
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /** The unique id of a word. */
    public static int combineIds(int word, int book, int unit) {
        return (book - 1) * 600 + (unit - 1) * 20 + word;
    }

    /** The unique id of the word with the given id within its book. */
    public static int progressFor(int wordIdInBook, int book) {
        return (book - 1) * 600 + wordIdInBook;
    }

    /** The book (1..6) of a unique id. */
    public static int bookOf(int uniqueId) {
        return (uniqueId - 1) / 600 + 1;
    }

    /** The unit (1..30) of a unique id. */
    public static int unitOf(int uniqueId) {
        return ((uniqueId - 1) % 600) / 20 + 1;
    }

    /** The word (1..20) in its unit of a unique id. */
    public static int wordOf(int uniqueId) {
        return (uniqueId - 1) % 20 + 1;
    }

    public static int toBookId(int uniqueId) {
        return bookOf(uniqueId);
    }

    /** The word's id within its book (1..600). */
    public static int toWordIdInBook(int uniqueId) {
        return (uniqueId - 1) % 600 + 1;
    }

    /** The position (1..20) in its unit of a word given by its id within the book. */
    public static int toUnitPosition(int wordIdInBook) {
        return (wordIdInBook - 1) % 20 + 1;
    }

    /** First unique id of a book. */
    public static int getRangeStart(int book) {
        return (book - 1) * 600 + 1;
    }

    /** Last unique id of a book. */
    public static int getRangeEnd(int book) {
        return book * 600;
    }

    /** The unique id of a unit's first word (what ContextExtensionsKt.openUnit takes). */
    public static int toGlobalUnitId(int unit, int book) {
        return combineIds(1, book, unit);
    }
}
