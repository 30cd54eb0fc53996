package unnamed;

/**
 * Adds the selection of the item at a list position, and resuming, to FragmentPresenter.
 */
public interface FlashcardSelectionListener extends FragmentPresenter {

    void onSelected(int position);

    void onResume();
}
