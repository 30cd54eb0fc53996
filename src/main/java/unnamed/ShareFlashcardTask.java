/*
 * Callable that deletes the database row whose id matches the given card, getting the database
 * through the activity; it returns Unit so it can back a Completable, and the presenter runs it on
 * the io scheduler when a card is dismissed.
 */
package unnamed;

import kotlin.Unit;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Callable;

public final class ShareFlashcardTask implements Callable {
    final FragmentActivity $activity;
    final FlashcardDataModel $item;

    public ShareFlashcardTask(FragmentActivity fragmentActivity, FlashcardDataModel item) {
        this.$activity = fragmentActivity;
        this.$item = item;
    }

    @Override
    public final Object call() {
        share();
        return Unit.INSTANCE;
    }

    public final void share() {
        AppDatabase.Companion.getInstance(this.$activity).deleteTrace(this.$item.getId());
    }
}
