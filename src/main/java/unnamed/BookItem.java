package unnamed;

/**
 * A book row of the Books tab; its position in the list is the book (0 = all books).
 */
public final class BookItem extends HomeItem {

    public BookItem(int count) {
        super(count);
    }
}
