package unnamed;

/**
 * A row of a list of books with a count (the Books tab: words to review in the book).
 */
public class HomeItem {
    private final int count;

    public HomeItem(int count) {
        this.count = count;
    }

    public final int getCount() {
        return count;
    }
}
