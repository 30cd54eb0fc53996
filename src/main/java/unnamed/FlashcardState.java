package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import java.lang.ref.WeakReference;

/**
 * The state of the flashcard screen: the current card, its menu, and the card to open next
 * (getOpenFlashcardEvent emits it).
 */
public interface FlashcardState extends FlashcardContract.StateHolder {
    LiveData getOpenFlashcardEvent();

    void setupMenu();

    void clearMenu();

    void setView(WeakReference view);

    void attach(FragmentActivity activity);

    /**
     * The user confirmed deleting the current card.
     */
    void onConfirmed();
}
