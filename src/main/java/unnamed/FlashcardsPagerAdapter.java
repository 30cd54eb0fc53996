/*
 * Adapts a list of cards to ViewPager2 pages: each position becomes a new FlashcardFragment that
 * carries that card. getItemId and containsItem let FragmentStateAdapter match saved fragments to
 * cards by id instead of by position. The list is stored by reference, so later changes to it take
 * effect once the adapter is notified.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dordario.ev.view.flashcards.flashcard.FlashcardFragment;

import java.util.List;

/**
 * The reader's pages: one FlashcardFragment per card of the list (argument "flashcard_data"),
 * keyed by the card's id so a changed list keeps the right pages.
 */
public final class FlashcardsPagerAdapter extends FragmentStateAdapter {
    private final List cards;

    public FlashcardsPagerAdapter(Fragment fragment, List cards) {
        super(fragment);
        this.cards = cards;
    }

    @Override
    public Fragment createFragment(int position) {
        FlashcardFragment fragment = new FlashcardFragment();
        Bundle args = new Bundle();
        // The card is stored under the same key that FlashcardPresenterImpl.init reads it from.
        args.putSerializable("flashcard_data", (FlashcardDataModel) cards.get(position));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids should be distinct across the list, because two cards with the same id would map to
        // one page.
        return ((FlashcardDataModel) cards.get(position)).getId();
    }

    @Override
    public boolean containsItem(long itemId) {
        // A linear scan over the list. An id that is no longer present tells FragmentStateAdapter
        // that the fragment it saved for that id can be dropped.
        for (Object card : cards) {
            if (((FlashcardDataModel) card).getId() == itemId) {
                return true;
            }
        }
        return false;
    }
}
