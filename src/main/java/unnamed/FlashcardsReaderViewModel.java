package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * The reader's arguments (as Safe Args would make them, read through NavArgsLazy): the card to
 * open at ("flashcard_id"; -1, the first card, when absent).
 */
public final class FlashcardsReaderViewModel implements NavArgs, Navigator {
    private final long flashcardId;

    public FlashcardsReaderViewModel(long flashcardId) {
        this.flashcardId = flashcardId;
    }

    public static FlashcardsReaderViewModel fromBundle(Bundle bundle) {
        bundle.setClassLoader(FlashcardsReaderViewModel.class.getClassLoader());
        return new FlashcardsReaderViewModel(bundle.containsKey("flashcard_id") ? bundle.getInt("flashcard_id") : -1L);
    }

    @Override
    public long getFlashcardId() {
        return flashcardId;
    }
}
