package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dordario.ev.R;

/**
 * Navigation from the flashcard list (as Safe Args would make it): to the reader, opened at a
 * card (argument "flashcard_id", read by FlashcardsReaderViewModel).
 */
public final class FlashcardListDirections {
    public static final Companion Companion = new Companion();

    private FlashcardListDirections() {
    }

    public static final class Companion {
        private Companion() {
        }

        public final NavDirections toFlashcardDetails(int flashcardId) {
            return new ToFlashcardDetails(flashcardId);
        }
    }

    private static final class ToFlashcardDetails implements NavDirections {
        private final int flashcardId;

        ToFlashcardDetails(int flashcardId) {
            this.flashcardId = flashcardId;
        }

        @Override
        public int getActionId() {
            return R.id.action_flashcards_list_fragment_to_flashcards_fragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle args = new Bundle();
            args.putInt("flashcard_id", flashcardId);
            return args;
        }
    }
}
