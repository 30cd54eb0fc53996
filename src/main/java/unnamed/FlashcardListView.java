/*
 * The contract a flashcard list screen fulfils. It exposes its settings and loaded flashcards,
 * takes learning data for its adapter along with a position and a loading flag, binds to an
 * activity, and can be refreshed or asked to request cards with a load callback.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * The interface for the flashcard list.
 */
public interface FlashcardListView {

    PerfActivityView getSettings();

    void refreshFlashcardsList(final Function0 buildFlashcards);

    void setFlashcardsAdapter(LearningData learningData);

    void requestFlashcards(Function1 onLoad);

    void setPosition(int currentPosition);

    void setLoading(boolean isLoading);

    void bindActivity(FragmentActivity fragmentActivity);

    List getFlashcards();

    boolean isEmpty();

    abstract class DefaultImpls {
        /**
         * This is the Kotlin default-argument bridge: bit 0 of the mask i means the caller omitted
         * the callback, and a non-null obj marks an unsupported super call.
         */
        public static void refreshFlashcardsList(FlashcardListView flashcardListView, Function0 callback, int i, Object obj) {

            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: refreshFlashcardsList");

            }

            // For example, mask 1 replaces any given callback with null, while mask 0 passes it
            // through unchanged.
            if ((i & 1) != 0) {
                callback = null;
            }

            flashcardListView.refreshFlashcardsList(callback);

        }
    }
}
