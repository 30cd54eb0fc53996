package unnamed;

/**
 * Makes the unit screen's directions to the words pager.
 */
public final class ScrollHintFactory {
    public static final ScrollHintFactory INSTANCE = new ScrollHintFactory();

    private ScrollHintFactory() {
    }

    public ScrollHint create(int bookId, int unitId, int wordIndex) {
        return new ScrollHint(bookId, unitId, wordIndex);
    }
}
