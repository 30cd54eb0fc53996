package unnamed;

/**
 * The Books tab (ReviewBooksListFragment). It names the shop opener openBilling; the default
 * method maps BookSelectionView's name onto it.
 */
public interface ReviewBooksListView extends BookSelectionView {

    void openBilling();

    @Override
    default void showBilling() {
        openBilling();
    }
}
