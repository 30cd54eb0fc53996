/*
 * A read-only row of the flashcards review dialog holding a card's id, display title and learning
 * state; the companion turns a list of flashcard models into these rows one to one.
 */
package unnamed;

import com.dordario.ev.view.unit.fragment.objects.WordLearningState;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of ReviewFlashcardsDialog: a flashcard's id, title and learning state.
 */
public final class ReviewItem {
    public static final Companion Companion = new Companion();

    private final long id;
    private final String title;
    private final WordLearningState state;

    public ReviewItem(long id, String title, WordLearningState state) {
        this.id = id;
        this.title = title;
        this.state = state;
    }

    public final long getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final WordLearningState getState() {
        return state;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Keeps the input order and size: three cards give three rows in the same order, an empty
         * list gives an empty one, and an element that is not a FlashcardDataModel throws
         * ClassCastException.
         */
        public final List fromFlashcards(List flashcards) {
            // Sized to the input up front, since exactly one row is added per card.
            List items = new ArrayList(flashcards.size());
            for (Object card : flashcards) {
                FlashcardDataModel flashcard = (FlashcardDataModel) card;
                items.add(new ReviewItem(flashcard.getId(), flashcard.getDisplayTitle(), flashcard.getState()));
            }
            return items;
        }
    }
}
