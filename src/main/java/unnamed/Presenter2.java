package unnamed;

/**
 * The Learn tab's presenter as the book list (ItemAdapter4) reaches it.
 */
public interface Presenter2 extends LearnPresenter {

    /** Opens book {@code book} (1-based), or the shop when it is locked. */
    void onValueChanged(int book);

    default void onItemSelected(int book) {
        onValueChanged(book);
    }
}
