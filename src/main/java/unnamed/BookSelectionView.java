package unnamed;

/**
 * The book list for review as BookPermissionPresenter drives it.
 */
public interface BookSelectionView extends DialogHelper2 {

    void setAdapter(ItemAdapter3 adapter);

    /** Opens the review of the book (0 = all books). */
    void openBook(int bookIndex);

    /** Opens the shop (the book is locked). */
    void showBilling();
}
