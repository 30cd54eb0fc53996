package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The review list's state, kept across configuration changes: the words due for review (all
 * books, or one), the current one, and the word to open.
 */
public interface ReviewViewModel extends WordListContract.ViewModel {
    /**
     * Loads the words due for review: bookId 0 means all books.
     */
    void init(FragmentActivity activity, int bookId);

    void attachView(WeakReference view);

    void onPause();

    void reset();

    /**
     * Emits the word to open in detail.
     */
    LiveData<WordDataModel> getWords();

    /**
     * Removes the current word from the review.
     */
    void deleteCurrentWord();

    /**
     * The current word was graded (0 to 5; below 2 it failed): it leaves the review, a failed one
     * joins the words to repeat, and the next word opens.
     */
    void onWordGraded(int rating);

    /** The words failed in this review, to be repeated. */
    List<WordDataModel> getRepeatWords();

    /** Opens word, taking it back into the review when it is no longer waiting there. */
    void showWord(WordDataModel word);
}
