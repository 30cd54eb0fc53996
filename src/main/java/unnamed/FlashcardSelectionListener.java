package unnamed;

/**
 * Adds hiding the item at a list position to FragmentPresenter.
 */
public interface FlashcardSelectionListener extends FragmentPresenter {

    void hide(int position);
}
