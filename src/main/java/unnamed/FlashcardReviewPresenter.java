/*
 * Runs a flashcard review session. On attach it loads the ids of cards with status 7, then gives
 * cards one at a time to a weakly held view and to a LiveData. Answers take ids out of remainIds,
 * and low-quality answers add them to repeatIds. A streak counter and a repeat cursor then decide
 * when onCardSelected draws from the repeat list. Each database call runs in a Single on the io
 * scheduler and reports back on the main thread, and its subscription is kept in a
 * CompositeDisposable that onDestroy disposes. Calling setView before onAttach lets the loading
 * state reach the view.
 */
package unnamed;

import android.database.Cursor;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.view.flashcards.flashcardsReview.dialog.ReviewFlashcardsDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

public final class FlashcardReviewPresenter implements FlashcardReviewContract {
    /**
     * Ids still waiting for their first answer, in load order; loadNextCard always takes the head.
     * It holds Long values, which contains and remove rely on.
     */
    private final List remainIds;
    /**
     * Ids answered with quality below 2 that still need a passing answer. repeatIndex points into
     * this list.
     */
    private final List repeatIds;
    /**
     * Receives each card passed to showCard, so observers of getDisposables see the current card.
     */
    private final MutableLiveData disposables;
    /**
     * Position in repeatIds. onAnswer moves it forward or resets it, and nextCardId sets it back
     * to 0 when it is out of range.
     */
    private int repeatIndex;
    /**
     * Goes up each time nextCardId picks from repeatIds. Outside repeat-only mode, onAnswer resets
     * it together with the streak once it reaches 4.
     */
    private int repeatCount;
    /**
     * Set by onCardSelected when only repeats are left. It makes nextCardId use repeatIds and
     * changes how onAnswer moves the cursor.
     */
    private boolean repeatOnly;
    /**
     * The card shown most recently; deleteCurrentCard deletes by its id. It starts with id 0 and
     * null fields.
     */
    private FlashcardDataModel flashcardData = new FlashcardDataModel(0L, null, null, null);
    /**
     * Answers counted since the last reset. At 7 or more, nextCardId switches to repeatIds
     * whenever cards are queued there.
     */
    private int streak;
    /**
     * Held weakly so the presenter does not keep the view or the activity alive. getView and
     * getActivity return null once they are gone, and each caller here checks for that.
     */
    private WeakReference viewRef = new WeakReference(null);
    private WeakReference activityRef = new WeakReference(null);
    /**
     * Holds every pending background request. It is not final because onDestroy replaces it with a
     * fresh one.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();

    public FlashcardReviewPresenter() {
        remainIds = new ArrayList();
        repeatIds = new ArrayList();
        this.disposables = new MutableLiveData();
    }

    /**
     * Static bridge that lets SelectedFlashcardListener, which only holds the presenter, reach the
     * private showCard.
     */
    public static void showCardOf(FlashcardReviewPresenter presenter, FlashcardDataModel card) {
        presenter.showCard(card);
    }

    @Override
    public MutableLiveData getDisposables() {
        return this.disposables;
    }

    @Override
    public void onCardLearned(long cardId) {
        removeFromRemain(cardId);
        ++streak;
        // If the card was queued, removeFromRepeat sets the streak back to 0 and undoes the
        // increment above; otherwise the streak grows by one.
        removeFromRepeat(cardId);
        updateCounts();
    }

    @Override
    public void onAttach(FragmentActivity activity) {
        // The activity must be stored before loadSession runs, because its database work reaches
        // the dao through getActivity.
        activityRef = new WeakReference(activity);
        loadSession();
    }

    @Override
    public void setView(WeakReference view) {
        viewRef = view;
    }

    @Override
    public void deleteCurrentCard() {
        FlashcardReviewView view = this.getView();
        if (view != null) {
            view.showLoading(true);
        }

        // The id is read from flashcardData on the io thread. When the activity is gone nothing is
        // deleted and a null id is wrapped, and the success handler treats that as no deletion.
        subscriptions.add(Single.fromCallable((Callable<EncryptedBody>) (new Callable() {
                    public final EncryptedBody call() {
                        FragmentActivity activity = getActivity();
                        Long result = null;
                        if (null != activity) {
                            long flashcardId = getFlashcardData().getId();
                            AppDatabase.INSTANCE.getDao(activity).deleteTrace(flashcardId);
                            result = flashcardId;
                        }
                        return AppUtils.wrapEncryptedBody(result);
                    }
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    result -> {
                        EncryptedBody body = (EncryptedBody) result;
                        Number cardIdObj = body != null ? (Long) body.getValue() : null;

                        // Only a real deletion changes the lists and counts; the loading indicator
                        // is turned off in both cases below.
                        if (cardIdObj != null) {
                            long cardId = cardIdObj.longValue();
                            FlashcardReviewView cardView = this.getView();
                            if (cardView != null) {
                                DialogHelper2.DialogPresets.showSuccess(cardView, 2131952158, (String) null, 2, (Object) null);
                            }

                            this.removeFromRemain(cardId);
                            this.removeFromRepeat(cardId);
                            this.updateCounts();
                            CardNavigation.Defaults.INSTANCE.showNextCard(this, null, 1, null);
                        }

                        FlashcardReviewView loadingView = this.getView();
                        if (loadingView != null) {
                            loadingView.showLoading(false);
                        }

                    },
                    new Consumer() {
                        // An error is logged and only clears the loading indicator, leaving both
                        // lists unchanged.
                        public final void onError(Throwable error) {
                            AppUtils.logErrorDefault(error, true, false, 2, (Object) null);
                            FlashcardReviewView view = getView();
                            if (view != null) {
                                view.showLoading(false);
                            }
                        }

                        @Override
                        public void accept(Object value) {
                            this.onError((Throwable) value);
                        }
                    }
                ));
    }

    @Override
    public void onAnswer(long cardId, int quality) {
        // Every answer removes the card from remainIds and counts toward the streak; the branches
        // below only handle repeat bookkeeping.
        removeFromRemain(cardId);
        ++streak;
        // Quality below 2 counts as a miss. A first miss queues the card, and if it is the only
        // queued card the streak restarts, so nextCardId waits for seven more answers before using
        // repeatIds.
        if (quality < 2) {
            if (!repeatIds.contains(cardId)) {
                repeatIds.add(cardId);
                if (repeatIds.size() == 1) {
                    streak = 0;
                }
            } else if (repeatIds.size() < 4 && !repeatOnly) {
                streak = 0;
                repeatIndex = 0;
                repeatCount = 0;
            } else {
                // Otherwise the cursor moves on. Outside repeat-only mode, reaching 3 restarts
                // everything; in repeat-only mode the cursor wraps past the end. Example: with 2
                // queued cards, repeatIndex 1 becomes 2, which is not below 2, so it goes back to
                // 0.
                ++repeatIndex;
                if (repeatIndex >= 3 && !repeatOnly) {
                    streak = 0;
                    repeatIndex = 0;
                    repeatCount = 0;
                } else if (repeatOnly && repeatIndex >= repeatIds.size()) {
                    repeatIndex = 0;
                    repeatCount = 0;
                }
            }
        }

        // A passing answer on a queued card removes it. The long is boxed to Long, so the card is
        // removed by value, not by index.
        if (quality >= 2 && repeatIds.contains(cardId)) {
            repeatIds.remove(cardId);
            // Outside repeat-only mode, fewer than 6 remaining cards restart the cycle. Otherwise
            // only the cursor is pulled back if the removal left it past the end; for example,
            // index 5 with 5 cards left becomes 0.
            if (repeatIds.size() < 6 && !repeatOnly) {
                repeatIndex = 0;
                streak = 0;
                repeatCount = 0;
            } else {
                repeatIndex = (repeatIndex >= repeatIds.size()) ? 0 : repeatIndex;
            }
        }

        // Outside repeat-only mode, once nextCardId has counted 4 repeat picks, the streak and the
        // cursor restart.
        if (repeatCount >= 4 && !repeatOnly) {
            streak = 0;
            repeatCount = 0;
            repeatIndex = 0;
        }

        // With 7 or more cards queued, the streak stays at least 3. Four more answers then bring
        // it to the threshold of 7 in nextCardId (3, 4, 5, 6, 7), unless a reset comes first.
        if (repeatIds.size() >= 7 && streak < 3) {
            streak = 3;
        }

        updateCounts();
    }

    private void checkRemainEmpty() {
        if (remainIds.isEmpty()) {
            showNoCards();
        }
    }

    private void loadSession() {
        // Only a presenter with both lists empty queries the database. A reattach keeps the
        // current session and just refreshes the counts and the next card.
        if (remainIds.isEmpty() && repeatIds.isEmpty()) {
            FlashcardReviewView view = this.getView();
            if (view != null) {
                view.showLoading(true);
            }
            subscriptions.add(Single.fromCallable((Callable<EncryptedBody>) (new Callable() {
                        public final EncryptedBody call() {
                            List<LearningData> data = new ArrayList();
                            List idList = null;

                            // When the activity is gone, the dao and the cursor are null and data
                            // stays an empty list. The result is then an empty id list, which
                            // onCardIdsLoaded shows as no cards.
                            PerfEventDao dao = getDao();
                            Cursor cursor = dao != null ? dao.getCursorByStatus(7) : null;

                            // Reads the cards and always closes the cursor afterwards.
                            try {
                                if (cursor != null) {
                                    data = LearningDbMapper.INSTANCE.readLearningDataList(cursor);
                                }
                            } catch (Throwable error) {
                                try {
                                    throw error;
                                } finally {
                                    CloseableKt.closeFinally(cursor, error);
                                }
                            }
                            CloseableKt.closeFinally(cursor, (Throwable) null);

                            // data can only be null if readLearningDataList returns null. idList
                            // then stays null, and onCardIdsLoaded handles it like an empty list.
                            if (data != null) {
                                Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
                                for (LearningData item : data) {
                                    // Ids are stored as Long. contains and remove box their long
                                    // argument to Long, so ids of any other boxed type would never
                                    // match.
                                    destination.add((long) item.getWordId());
                                }
                                idList = (List) destination;
                            }

                            return AppUtils.wrapEncryptedBody(idList);
                        }
                    }))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        result -> {
                            EncryptedBody body = (EncryptedBody) result;
                            List cardIds = body != null ? (List) body.getValue() : null;
                            onCardIdsLoaded(cardIds);
                        },
                        new Consumer() {
                            public final void onError(Throwable error) {
                                AppUtils.logErrorDefault(error, true, false, 2, (Object) null);
                                FlashcardReviewView view = getView();
                                if (view != null) {
                                    view.showLoading(false);
                                }
                            }

                            @Override
                            public void accept(Object value) {
                                onError((Throwable) value);
                            }
                        }
                    ));
        } else {
            updateCounts();
            loadNextCard();
        }
    }

    /**
     * Runs on the io thread inside loadCard. It returns null when the activity is gone, and
     * loadCard reports that through hideLoadingAndError.
     */
    private FlashcardDataModel loadFlashcard(long cardId) {
        FlashcardDataModel flashcardDataModel = null;
        FragmentActivity activity = getActivity();
        if (null != activity) {
            flashcardDataModel = AppDatabase.INSTANCE.getDao(activity).getTraceByRowId(cardId);
        }
        return flashcardDataModel;
    }

    private long nextCardId() {
        long nextId;
        // Draws from repeatIds once the streak reaches 7 with cards queued, or in repeat-only
        // mode, which onCardSelected sets only when repeatIds is not empty. Otherwise it takes the
        // head of remainIds.
        if ((!repeatIds.isEmpty() && streak >= 7) || repeatOnly) {
            // Each repeat pick counts toward the limit that onAnswer checks; only onAnswer moves
            // the cursor forward.
            ++repeatCount;
            int repSize = repeatIds.size();

            // Guards against a cursor left stale by removals. Example: with repeatIds [12, 40] and
            // repeatIndex 2, the index becomes 0 and id 12 is returned.
            if (repeatIndex < 0 || repeatIndex >= repSize)
                repeatIndex = 0;

            nextId = ((Number) repeatIds.get(repeatIndex)).longValue();
        } else if (!remainIds.isEmpty()) {
            nextId = ((Number) CollectionsKt.first(remainIds)).longValue();
        } else {
            showNoCards();
            // -1 tells onCardSelected that nothing is left, and the no-cards state has already
            // been shown.
            nextId = -1L;
        }
        return nextId;
    }

    private PerfEventDao getDao() {
        FragmentActivity activity = getActivity();
        PerfEventDao dao = null;
        if (null != activity) {
            dao = AppDatabase.INSTANCE.getDao(activity);
        }
        return dao;
    }

    private FragmentActivity getActivity() {
        return (FragmentActivity) activityRef.get();
    }

    private FlashcardReviewView getView() {
        return (FlashcardReviewView) viewRef.get();
    }

    private void onCardIdsLoaded(List cardIds) {
        Collection ids = (Collection) cardIds;
        // A null or empty result shows the no-cards state and stops the loading indicator here,
        // since no card load will follow to do it.
        if (ids == null || ids.isEmpty()) {
            showNoCards();
            FlashcardReviewView view = this.getView();
            if (view != null) {
                view.showLoading(false);
            }
        } else {
            // A successful load replaces the whole session: both lists are emptied before the new
            // ids go into remainIds. showCard later turns the loading indicator off.
            this.repeatIds.clear();
            this.remainIds.clear();
            this.remainIds.addAll(ids);
            this.updateCounts();
            this.checkRemainEmpty();
            this.loadNextCard();
        }
    }

    private void removeFromRemain(long cardId) {
        if (this.remainIds.contains(cardId)) {
            // Long.valueOf makes this call remove(Object), so the id is removed by value and never
            // used as an index.
            this.remainIds.remove(Long.valueOf(cardId));
        }
    }

    private void removeFromRepeat(long cardId) {
        if (this.repeatIds.contains(cardId)) {
            this.repeatIds.remove(Long.valueOf(cardId));
            // Removing a queued card restarts the cursor and the streak. Outside repeat-only mode,
            // nextCardId then uses remainIds until the streak reaches 7 again.
            this.repeatIndex = 0;
            this.streak = 0;
        }
    }

    private void showNoCards() {
        FlashcardReviewView view = this.getView();
        if (view != null) {
            DialogHelper2.DialogPresets.showWarning(view, 2131952187, (String) null, 2, (Object) null);
        }

        FlashcardReviewView toolbarHost = this.getView();
        if (toolbarHost != null) {
            toolbarHost.showEmptyState();
        }

    }

    private void loadNextCard() {
        // Always takes the head of remainIds, whatever repeatIds or the streak hold; only
        // onCardSelected goes through nextCardId.
        Number firstId = (Long) CollectionsKt.firstOrNull(remainIds);
        if (firstId != null) {
            long firstIdPrim = firstId.longValue();
            loadCard(firstIdPrim);
        } else {
            hideLoadingAndError();
        }
    }

    private void loadCard(long cardId) {
        // Ids in neither list are ignored, so a card that was already answered, deleted or changed
        // is not loaded again.
        if (!repeatIds.contains(cardId) && !remainIds.contains(cardId)) {
            return;
        }
        subscriptions.add(Single.fromCallable((Callable<EncryptedBody>) (new Callable() {
                    public final EncryptedBody call() {
                        return AppUtils.wrapEncryptedBody(loadFlashcard(cardId));
                    }
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    result -> {
                        EncryptedBody body = (EncryptedBody) result;
                        FlashcardDataModel card = body != null
                                ? (FlashcardDataModel) body.getValue()
                                : null;

                        // A null card, as when the activity is gone, ends in the empty state and
                        // an error dialog.
                        if (card == null) {
                            hideLoadingAndError();
                        } else {
                            showCard(card);
                        }
                    },
                    new Consumer() {
                        public final void onError(Throwable error) {
                            AppUtils.logErrorDefault(error, true, false, 2, (Object) null);
                            FlashcardReviewView view = getView();
                            if (view != null) {
                                view.showLoading(false);
                            }
                            hideLoadingAndError();
                        }

                        @Override
                        public void accept(Object value) {
                            this.onError((Throwable) value);

                        }
                    }
        ));
    }

    /**
     * Shows the view's empty state and an error dialog. It does not switch the loading indicator
     * off itself.
     */
    private void hideLoadingAndError() {
        FlashcardReviewView toolbarHost = this.getView();
        if (toolbarHost != null) {
            toolbarHost.showEmptyState();
        }

        FlashcardReviewView view = this.getView();
        if (view != null) {
            DialogHelper2.DialogPresets.showError(view, 2131952686, (String) null, 2, (Object) null);
        }

    }

    @Override
    public FlashcardDataModel getFlashcardData() {
        return flashcardData;
    }

    public void setFlashcardData(FlashcardDataModel dataModel) {
        this.flashcardData = dataModel;
    }

    private void showCard(FlashcardDataModel card) {
        // The card is stored first, so deleteCurrentCard acts on this card from now on.
        setFlashcardData(card);

        FlashcardReviewView view = getView();
        if (view != null) {
            view.showLoading(false);
        }
        AppUtils.setLiveDataValueSafe(card, getDisposables());
    }

    @Override
    public void onFlashcardChanged(FlashcardDataModel flashcardData) {
        // Drops the changed card from both lists so this session does not show it again, then
        // loads the next remaining card.
        removeFromRemain(flashcardData.getId());
        removeFromRepeat(flashcardData.getId());

        updateCounts();
        loadNextCard();
    }

    @Override
    public void reviewRemaining() {
        reviewCards(remainIds, ReviewFlashcardsDialog.FlashcardsReviewDialogType.REMAIN);
    }

    @Override
    public void reviewRepeated() {
        reviewCards(repeatIds, ReviewFlashcardsDialog.FlashcardsReviewDialogType.REPEAT);
    }

    @Override
    public void onCardSelected(LearningData learningData) {
        // Recomputed on every selection, so repeat-only mode is on only while remainIds is empty
        // and repeatIds is not.
        repeatOnly = remainIds.isEmpty() && !repeatIds.isEmpty();

        if (repeatIds.isEmpty() && remainIds.isEmpty()) {
            showNoCards();
            return;
        }

        long nextId = nextCardId();

        if (nextId == -1L) {
            return;
        }
        loadCard(nextId);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        // Cancels every pending request so no callback reaches a destroyed view. A fresh composite
        // is needed because a disposed one also disposes anything added to it later.
        this.subscriptions.dispose();
        this.subscriptions = new CompositeDisposable();
    }

    private void updateRemainCount() {
        FlashcardReviewView toolbarHost = this.getView();
        if (toolbarHost != null) {
            toolbarHost.setRemainCount(this.remainIds.size());
        }
    }

    private void updateRepeatCount() {
        FlashcardReviewView toolbarHost = this.getView();
        if (toolbarHost != null) {
            toolbarHost.setRepeatCount(this.repeatIds.size());
        }
    }

    private void updateCounts() {
        updateRemainCount();
        updateRepeatCount();
    }

    private void reviewCards(List cardIds, ReviewFlashcardsDialog.FlashcardsReviewDialogType dialogType) {
        // An empty list does nothing, and no loading indicator is shown.
        if (!((Collection) cardIds).isEmpty()) {
            FlashcardReviewView view = this.getView();
            if (view != null) {
                view.showLoading(true);
            }

            // The ids are copied on the main thread, so later changes to remainIds or repeatIds
            // cannot alter the list that the io thread reads.
            final List idsCopy = new ArrayList(cardIds);
            Disposable disposable = Single.fromCallable((Callable<EncryptedBody>) (new Callable() {
                        public final EncryptedBody call() {
                            List<FlashcardDataModel> flashcards = null;
                            PerfEventDao dao = getDao();
                            if (null != dao) {
                                flashcards = dao.getFlashcardsByIds((List<Long>) idsCopy);
                            }
                            return AppUtils.wrapEncryptedBody(flashcards);
                        }
                    }))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        result -> {
                            EncryptedBody body = (EncryptedBody) result;
                            List flashcards = body != null ? (List) body.getValue() : null;
                            FlashcardReviewView loadedView = getView();
                            if (loadedView != null) {
                                loadedView.showLoading(false);
                            }

                            // A null result, as when the activity is gone, shows an error toast
                            // instead of the dialog.
                            if (flashcards == null) {
                                FlashcardReviewView errorView = this.getView();
                                if (errorView != null) {
                                    DialogHelper2.DialogPresets.showErrorToast(errorView, 2131952686, (String) null, 2, (Object) null);
                                }
                            } else {
                                FragmentActivity activity = this.getActivity();
                                if (activity != null) {
                                    // A card picked in the dialog is shown through
                                    // SelectedFlashcardListener.
                                    ReviewFlashcardsDialog.instance.showReviewDialog(activity, dialogType, (List<FlashcardDataModel>) flashcards, new SelectedFlashcardListener(this));
                                }
                            }
                        },
                        new Consumer() {
                            public final void onError(Throwable error) {
                                AppUtils.logErrorDefault(error, true, false, 2, (Object) null);
                                FlashcardReviewView view = getView();
                                if (view != null) {
                                    view.showLoading(false);
                                }

                                view = getView();
                                if (view != null) {
                                    DialogHelper2.DialogPresets.showErrorToast(view, 2131952686, (String) null, 2, (Object) null);
                                }

                            }

                            @Override
                            public void accept(Object value) {
                                this.onError((Throwable) value);

                            }
                        }
                    );
            subscriptions.add(disposable);
        }
    }
}
