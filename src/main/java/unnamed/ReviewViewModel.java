package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import java.lang.ref.WeakReference;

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
}
