/*
 * Tells DiffUtil how two snapshots of a flashcard list differ, where each item is a header or a
 * card. The two lists are kept as given. e and d report their sizes, and a and b cast the items at
 * a position pair to FlashcardListItem and compare them. Any pair that a accepts is also accepted
 * by b, because a runs the same checks plus an equal state.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Diff callback for lists of flashcard headers and flashcard entries.
 *
 * Headers are compared by their type, entries by their info and id.
 */
public final class FlashcardDiffCallback extends DiffUtil.Callback {
    private final List oldItems;
    private final List newItems;

    /**
     * The lists are stored by reference and not copied, so changing them after construction
     * changes every answer. Every element must be a FlashcardListItem, or the casts in a and b
     * throw ClassCastException.
     */
    public FlashcardDiffCallback(List oldItems, List newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    // Size of the old list.
    @Override
    public int e() {
        return oldItems.size();
    }

    // Size of the new list.
    @Override
    public int d() {
        return newItems.size();
    }

    // Full comparison; entries must also have the same state.
    @Override
    public boolean a(int oldPosition, int newPosition) {
        FlashcardListItem oldItem = (FlashcardListItem) oldItems.get(oldPosition);
        FlashcardListItem newItem = (FlashcardListItem) newItems.get(newPosition);

        if (oldItem instanceof FlashcardListItem.Header && newItem instanceof FlashcardListItem.Header) {
            // Header types are compared with ==, so two headers match only when their getType
            // values are identical.
            return ((FlashcardListItem.Header) oldItem).getType() == ((FlashcardListItem.Header) newItem).getType();
        } else if (oldItem instanceof FlashcardListItem.Card && newItem instanceof FlashcardListItem.Card) {
            FlashcardListItem.Card oldCard = (FlashcardListItem.Card) oldItem;
            FlashcardInfo oldInfo = oldCard.getInfo();
            FlashcardListItem.Card newCard = (FlashcardListItem.Card) newItem;
            // Intrinsics.areEqual treats two null infos as equal and does not throw when the old
            // info is null. Ids and states are compared with ==.
            return Intrinsics.areEqual(oldInfo, newCard.getInfo())
                    && oldCard.getId() == newCard.getId()
                    && oldCard.getState() == newCard.getState();
        }
        // A mixed pair, such as a header against a card, always compares unequal.
        return false;
    }

    // Comparison without the entries' state.
    @Override
    public boolean b(int oldPosition, int newPosition) {
        FlashcardListItem oldItem = (FlashcardListItem) oldItems.get(oldPosition);
        FlashcardListItem newItem = (FlashcardListItem) newItems.get(newPosition);

        if (oldItem instanceof FlashcardListItem.Header && newItem instanceof FlashcardListItem.Header) {
            return ((FlashcardListItem.Header) oldItem).getType() == ((FlashcardListItem.Header) newItem).getType();
        } else if (oldItem instanceof FlashcardListItem.Card && newItem instanceof FlashcardListItem.Card) {
            FlashcardListItem.Card oldCard = (FlashcardListItem.Card) oldItem;
            FlashcardInfo oldInfo = oldCard.getInfo();
            FlashcardListItem.Card newCard = (FlashcardListItem.Card) newItem;
            return Intrinsics.areEqual(oldInfo, newCard.getInfo())
                    && oldCard.getId() == newCard.getId();
        }
        return false;
    }
}
