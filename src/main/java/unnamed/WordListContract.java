package unnamed;

import java.util.List;

/**
 * A list of words shown one after another.
 */
public interface WordListContract {
    interface ViewModel {
        /**
         * The words of the list, or null before they are loaded.
         */
        List getUnlockItems();

        WordDataModel getCurrentWord();

        void scrollToPosition(int position);
    }
}
