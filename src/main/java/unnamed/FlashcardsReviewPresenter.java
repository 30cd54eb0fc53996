/*
 * Runs a flashcard review session by keeping three id lists: cards with null progress still to
 * show (remainingIds), cards rated as failed (failedIds) and cards already evaluated
 * (evaluatedIds). reloadCards rebuilds these lists from each card's review entry. onRated and
 * onCardAnswered move ids between the lists and adjust the cycleIndex, streak and skipCount
 * counters that decide when failed cards come back. showNextCard reads the lists, the counters and
 * the review-failed-at-the-end setting to pick the next id and sends it to the PlaybackCallback,
 * or calls onFinish once nothing is left. The activity and toolbar are held only through weak
 * references, so toolbar updates and dialogs do nothing until attachActivity has run or after
 * those objects are gone.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.flashcards.flashcardsReview.dialog.ReviewFlashcardsDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FlashcardsReviewPresenter implements ReaderSession {

    public static final Companion companion = new Companion((DefaultConstructorMarker)null);
    private final PlaybackCallback presenter;
    private final FlashcardListView activityPresenter;
    private final List failedIds;
    private final List remainingIds;
    private final List evaluatedIds;
    /**
     * Position in failedIds of the failed card to show next; it is reset to 0 or wrapped whenever
     * the cycle restarts or the list shrinks.
     */
    private int cycleIndex;
    /**
     * Counts onCorrect calls since the last reset; when failedIds is non-empty and this reaches 4,
     * showNextCard switches to a failed card unless failures are reviewed at the end.
     */
    private int streak;
    /**
     * Lets rememberFirstIndex record startIndex only for the first remaining id this presenter
     * removes.
     */
    private boolean firstPass;
    /**
     * Lets only the first newly failed card of this presenter clear the streak.
     */
    private boolean firstFail;
    /**
     * Keeps onFinish to a single call per attach; attachActivity clears it.
     */
    private boolean finishSent;
    private WeakReference activityRef;
    private WeakReference viewRef;
    private int startIndex;
    /**
     * Counts failed cards that showNextCard picked because of the streak; onRated restarts the
     * cycle once it reaches 3 while remaining cards still exist.
     */
    private int skipCount;
    /**
     * Set in showNextCard to whether remainingIds was empty, and read later by onRated to choose
     * between restarting and advancing the failed cycle.
     */
    private boolean remainDone;

    public FlashcardsReviewPresenter(PlaybackCallback presenter, FlashcardListView activityPresenter) {
        this.presenter = presenter;
        this.activityPresenter = activityPresenter;
        this.failedIds = (List)(new ArrayList());
        this.remainingIds = (List)(new ArrayList());
        this.evaluatedIds = (List)(new ArrayList());
        this.firstPass = true;
        this.firstFail = true;
        this.activityRef = new WeakReference((Object)null);
        this.viewRef = new WeakReference((Object)null);
    }

    /**
     * Shows only the cards whose id is in ids, in the order of getCards. Returns without a dialog
     * when ids is empty, no card matches or the activity has been collected. A card picked in the
     * dialog goes to presenter.onProgress, and a null pick is ignored.
     */
    private final void showReviewDialog(List ids, ReviewFlashcardsDialog.FlashcardsReviewDialogType type) {
        if (ids.isEmpty()) {
            return;
        }

        Iterable cards = (Iterable)this.getCards();
        Collection matching = (Collection)(new ArrayList());
        Iterator iterator = cards.iterator();

        Object item;
        while(iterator.hasNext()) {
            item = iterator.next();

            FlashcardDataModel card = (FlashcardDataModel)item;
            if (ids.contains(card.getId())) {
                matching.add(item);
            }
        }

        List selected = (List)matching;
        if (selected.isEmpty()) {
            return;
        }

        item = this.activityRef.get();
        if ((FragmentActivity)item == null) {
            return;
        }

        FragmentActivity activity = (FragmentActivity)item;
        final class RatedCallback extends Lambda implements Function1 {
            RatedCallback() {
                super(1);
            }

            public final void accept(FlashcardDataModel it) {
                if (it == null) return;
                presenter.onProgress(it.getId());
            }

            @Override
            public Object invoke(Object o) {
                accept((FlashcardDataModel) o);
                return Unit.INSTANCE;
            }
        }


        ReviewFlashcardsDialog.instance.showReviewDialog(activity, type, (List)selected, (Function1)( new RatedCallback()));
    }

    private final void updateProgress() {
        // The index is shown one-based: progress index 0 with 12 cards formats the numbers 1 and
        // 12 around the slash.
        String progress = StringUtilsKt.formatInt(presenter.getProgressIndex() + 1)
                + "/" + StringUtilsKt.formatInt(getCards().size());
        ToolbarContract view = this.getView();
        if (view != null) {
            view.setTitle(progress);
        }
    }

    private final void updateCounters() {
        FragmentActivity activity = (FragmentActivity) activityRef.get();
        // The activity is needed to format resources, so before attachActivity or after collection
        // nothing is updated, the progress title included.
        if (activity == null) return;

        // Each list size is formatted into its own string resource through the activity.
        String remainingText = ContextExtensionsKt.getFormattedString(activity, remainingIds.size(), 2131952180);

        String evaluatedText = ContextExtensionsKt.getFormattedString(activity, evaluatedIds.size(), 2131952179);

        updateProgress();

        ToolbarContract toolbarRef1 = getView();
        if (toolbarRef1 != null) {
            toolbarRef1.setHeaderText(evaluatedText);
        }

        ToolbarContract toolbarRef2 = getView();
        if (toolbarRef2 == null) return;

        toolbarRef2.setSubtitle(remainingText);
    }

    /**
     * Adds an id only if it is not already present; reloadLists fills the list separately with
     * addAll.
     */
    private final void addEvaluated(long id) {
        if (!evaluatedIds.contains(id)) {
            evaluatedIds.add(id);
        }
    }

    private final List getCards() {
        return activityPresenter.getFlashcards();
    }

    private final ToolbarContract getView() {
        return (ToolbarContract)this.viewRef.get();
    }

    // Rebuilds the failed, evaluated and remaining id lists from the given review entries and the cards.
    private final void reloadLists(List reviews) {
        // filterNotNull drops cards that have no review entry, so those cards add nothing to
        // failedIds or evaluatedIds.
        Iterable entries = (Iterable)CollectionsKt.filterNotNull((Iterable)reviews);
        Collection collected = (Collection)(new ArrayList());
        Iterator iterator = entries.iterator();

        Object item;
        while(iterator.hasNext()) {
            item = iterator.next();
            // Entries with status 0 supply the word ids that become failedIds.
            if (((ReviewEntry)item).getStatus() == 0) {
                collected.add(item);
            }
        }

        Iterable failed = (Iterable)((List)collected);
        collected = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(failed, 10)));
        iterator = failed.iterator();

        while(iterator.hasNext()) {
            item = iterator.next();
            collected.add((long) ((ReviewEntry)item).getWordId());
        }

        failed = (Iterable)((List)collected);
        Iterable statusOneIds = entries;
        collected = (Collection)(new ArrayList());
        iterator = statusOneIds.iterator();

        while(iterator.hasNext()) {
            item = iterator.next();
            if (((ReviewEntry)item).getStatus() == 1) {
                collected.add(item);
            }
        }

        statusOneIds = (Iterable)((List)collected);
        collected = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(statusOneIds, 10)));
        iterator = statusOneIds.iterator();

        while(iterator.hasNext()) {
            item = iterator.next();
            collected.add((long) ((ReviewEntry)item).getWordId());
        }

        // evaluatedIds is replaced by the word id of every non-null entry, whatever its status.
        this.evaluatedIds.clear();
        List evaluated = this.evaluatedIds;
        collected = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10)));
        iterator = entries.iterator();

        while(iterator.hasNext()) {
            item = iterator.next();
            collected.add((long) ((ReviewEntry)item).getWordId());
        }

        evaluated.addAll((Collection)((List)collected));
        this.remainingIds.clear();
        this.failedIds.clear();
        this.failedIds.addAll((Collection)((List)failed));
        // remainingIds is rebuilt from the cards, not the reviews: each card with null progress is
        // added once, in card order.
        Iterator cards = ((Iterable)this.getCards()).iterator();

        while(cards.hasNext()) {
            FlashcardDataModel card = (FlashcardDataModel)cards.next();
            if (card.getProgress() == null && !this.remainingIds.contains(card.getId())) {
                this.remainingIds.add(card.getId());
            }
        }

    }

    private final void removeRemaining(long id) {
        // rememberFirstIndex runs before the removal because it reads this id's position in
        // remainingIds. The long id boxes to Long, so remove works by value, not by index.
        if (this.remainingIds.contains(id)) {
            this.rememberFirstIndex(id);
            this.remainingIds.remove(id);
        }

    }

    private final void removeFailed(long id) {
        // Removing a failed card restarts the failed cycle at its first entry and clears the
        // streak; as in removeRemaining, the id is removed by value.
        if (this.failedIds.contains(id)) {
            this.failedIds.remove(id);
            this.cycleIndex = 0;
            this.streak = 0;
        }

    }

    private final void rememberFirstIndex(long id) {
        if (this.firstPass) {
            // Example: with remainingIds [7, 9, 4], removing 9 first sets startIndex to 1, so once
            // the list becomes [7, 4], review at the end continues with 4.
            this.startIndex = this.remainingIds.indexOf(id);
            this.firstPass = false;
        }

    }

    private final void finishSession() {
        if (!this.finishSent) {
            this.presenter.onFinish();
            this.finishSent = true;
        }

    }

    /**
     * An answered card leaves failedIds, which restarts the cycle, and remainingIds, joins
     * evaluatedIds, and then the toolbar is refreshed.
     */
    @Override
    public void onCardAnswered(long id) {
        this.removeFailed(id);
        this.removeRemaining(id);
        this.addEvaluated(id);
        this.updateCounters();
    }

    @Override
    public void setView(WeakReference weakReference) {
        this.viewRef = weakReference;
    }

    /**
     * A rating of 2 or more is a pass and takes the card out of failedIds. A lower rating adds the
     * card to failedIds, or moves the failed cycle on if the card is already there. The size limit
     * of 3 and the remainDone snapshot decide between restarting at 0 and moving on.
     */
    @Override
    public void onRated(long id, int rating) {
        this.addEvaluated(id);
        this.removeRemaining(id);
        byte threshold;
        if (rating >= 2) {
            if (this.failedIds.contains(id)) {
                this.failedIds.remove(id);
                threshold = 3;
                // Fewer than 3 failed cards left while remaining cards exist restarts the whole
                // cycle. Otherwise cycleIndex is only clamped so it stays valid. Example:
                // remainDone true, failedIds [5, 8, 3], cycleIndex 2; passing 3 leaves size 2, so
                // cycleIndex becomes 0.
                if (this.failedIds.size() < threshold && !this.remainDone) {
                    this.cycleIndex = 0;
                    this.streak = 0;
                    this.skipCount = 0;
                } else {
                    this.cycleIndex = this.cycleIndex >= this.failedIds.size() ? 0 : this.cycleIndex;
                }
            }
        } else if (!this.failedIds.contains(id)) {
            // A first failure of this card is appended to the end of the cycle, and only the
            // presenter's first failure ever clears the streak.
            this.failedIds.add(id);
            if (this.firstFail) {
                this.streak = 0;
                this.firstFail = false;
            }
        } else {
            threshold = 3;
            if (this.failedIds.size() < threshold && !this.remainDone) {
                this.streak = 0;
                this.cycleIndex = 0;
                this.skipCount = 0;
            } else {
                // A repeated failure moves to the next failed card. While remaining cards exist
                // the cycle restarts after 3 steps; once they are done it wraps at the list end.
                // Example: remainDone true, size 4, cycleIndex 3 goes to 4 and wraps to 0.
                ++this.cycleIndex;
                if (this.cycleIndex >= threshold && !this.remainDone) {
                    this.streak = 0;
                    this.cycleIndex = 0;
                    this.skipCount = 0;
                } else if (this.remainDone && this.cycleIndex >= this.failedIds.size()) {
                    this.cycleIndex = 0;
                    this.skipCount = 0;
                }
            }
        }

        byte skipLimit = 3;
        // After 3 streak-forced failed picks while remaining cards exist, the streak is reset so
        // showNextCard returns to remaining cards.
        if (this.skipCount >= skipLimit && !this.remainDone) {
            this.streak = 0;
            this.skipCount = 0;
            this.cycleIndex = 0;
        }

        this.updateCounters();
    }

    @Override
    public void refreshProgress() {
        this.updateProgress();
    }

    @Override
    public void reloadCards() {
        Iterable cards = (Iterable)this.getCards();
        // Collects each card's review in card order, nulls included; reloadLists discards the
        // nulls.
        Collection reviews = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(cards, 10)));
        Iterator iterator = cards.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            FlashcardDataModel card = (FlashcardDataModel)item;

            reviews.add(card.getReview());
        }

        this.reloadLists((List)reviews);
        this.updateCounters();
    }

    @Override
    public void showNextCard(LearningData cm) {
        // A non-null cm replaces the adapter data before the next card is chosen.
        if (cm != null) {
            this.activityPresenter.setFlashcardsAdapter(cm);
        }

        this.remainDone = this.remainingIds.isEmpty();
        long nextId;
        // With failures reviewed at the end, remaining cards are shown from startIndex until none
        // are left, then failedIds at cycleIndex; a startIndex outside 0 to size-1 falls back to
        // 0.
        if (AppSettings.instance.getReviewFailedWordsAtTheEnd()) {
            if (!this.remainDone || this.failedIds.isEmpty()) {
                // Reaching this point with remainingIds empty means failedIds is empty too, so the
                // session ends.
                if (this.remainingIds.isEmpty()) {
                    this.finishSession();
                    return;
                }

                int size = this.remainingIds.size();
                if (this.startIndex < 0 || this.startIndex >= size) {
                    this.startIndex = 0;
                }

                nextId = ((Number)this.remainingIds.get(this.startIndex)).longValue();

            } else {
                nextId = ((Number)this.failedIds.get(this.cycleIndex)).longValue();

            }
        } else if (this.failedIds.isEmpty() || this.streak < 4) {
            if (!this.remainDone || this.failedIds.isEmpty()) {
                if (this.remainingIds.isEmpty()) {
                    this.finishSession();
                    return;
                }

                nextId = ((Number)this.remainingIds.get(0)).longValue();

            } else {
                nextId = ((Number)this.failedIds.get(this.cycleIndex)).longValue();

            }
        } else {
            // Each streak-forced failed pick counts toward skipCount, which onRated compares with
            // 3.
            ++this.skipCount;
            nextId = ((Number)this.failedIds.get(this.cycleIndex)).longValue();

        }

        this.presenter.onProgress(nextId);
    }

    @Override
    public void attachActivity(FragmentActivity activity) {
        // Replaces the weak activity reference, clears the streak and allows onFinish to fire
        // again, then refreshes the counters.
        this.activityRef = new WeakReference((Object)activity);
        this.streak = 0;
        this.finishSent = false;
        this.updateCounters();
    }

    @Override
    public void onCorrect() {
        // Only onRated, removeFailed and attachActivity reset this counter.
        ++this.streak;
    }

    @Override
    public void showRemainingDialog() {
        this.showReviewDialog((List)this.remainingIds, ReviewFlashcardsDialog.FlashcardsReviewDialogType.REMAIN);
    }

    @Override
    public void showEvaluatedDialog() {
        this.showReviewDialog((List)this.evaluatedIds, ReviewFlashcardsDialog.FlashcardsReviewDialogType.EVALUATED);
    }

    /**
     * Has no members; the public constructor that takes a DefaultConstructorMarker only calls the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
