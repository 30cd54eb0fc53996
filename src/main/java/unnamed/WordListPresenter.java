package unnamed;

/**
 * Receives taps on the rows of a WordListAdapter.
 */
public interface WordListPresenter {
    void onItemClick(int position);

    /** The list's play action (the unit's words page plays them all). */
    default void reload() {
    }
}
