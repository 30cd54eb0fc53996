package unnamed;

/**
 * Receives taps on the rows of a WordListAdapter.
 */
public interface WordListPresenter {
    void onItemClick(int position);
}
