/*
 * Shows a list of flashcards one page at a time and passes the user's actions on to a
 * ReaderSession built over the same card list. The list object holds the cards, and position is
 * the index of the page shown; selectTab and onProgress keep it in step, and showCards clamps it.
 * The view and the activity are held only through weak references, so each step fetches them again
 * and does nothing once they are gone. The view must be set by the time the cards arrive, or they
 * are not shown. Edits and deletes run on the io scheduler, come back on the main thread and are
 * kept in one CompositeDisposable.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.settings.objects.EvalMenuType;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import java.lang.ref.WeakReference;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Unit;

/**
 * The flashcard reader's presenter, owned by the flashcards activity's LearningPresenter: it shows
 * the cards in the reader's pager (opening at the card its Navigator names), keeps the session
 * counts (FlashcardsReviewPresenter: the evaluated / remaining buttons open their lists), moves on
 * after a card is graded, and edits, deletes or hides the evaluation buttons of the card shown.
 */
public final class DefaultPerfActivityView implements PerfActivityView, PlaybackCallback, FlashcardSession, FlashcardSession.SessionListener, FlashcardDialog.DialogListener {
    /**
     * Asked for its list on every call through cards() rather than cached, so each step sees the
     * cards as they are at that moment.
     */
    private final FlashcardListView flashcards;
    /**
     * Built in the constructor from this object and the same card list; setListener and
     * attachActivity pass it the same view.
     */
    private final ReaderSession session;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The screen; getView casts whatever it holds to ToolbarContract, so it must hold one or null.
     */
    private WeakReference listener = new WeakReference(null);
    private WeakReference activityRef = new WeakReference(null);
    /**
     * Read once, when the cards arrive, to choose the first card; when it is null the first card
     * opens.
     */
    private Navigator navigator;
    private Toolbar toolbar;
    /**
     * Index of the card shown. It is not checked against the list size when set, so readers go
     * through currentCard's range check.
     */
    private int position;

    public DefaultPerfActivityView(FlashcardListView flashcards) {
        this.flashcards = flashcards;
        this.session = new FlashcardsReviewPresenter(this, flashcards);
    }

    public final int getPosition() {
        return this.position;
    }

    private ToolbarContract getView() {
        return (ToolbarContract) this.listener.get();
    }

    private FragmentActivity getActivity() {
        return (FragmentActivity) this.activityRef.get();
    }

    private List cards() {
        return this.flashcards.getFlashcards();
    }

    /**
     * Null when position is outside the list, for example after the list shrinks; the menu actions
     * then do nothing and return false.
     */
    private FlashcardDataModel currentCard() {
        List cards = cards();
        return position >= 0 && position < cards.size() ? (FlashcardDataModel) cards.get(position) : null;
    }

    /**
     * Linear search by card id; an id not in the list, such as the -1 used without a navigator,
     * gives -1.
     */
    private int indexOf(long id) {
        List cards = cards();
        for (int i = 0; i < cards.size(); i++) {
            if (((FlashcardDataModel) cards.get(i)).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onStart() {
        ToolbarContract view = getView();
        if (view != null) {
            // The view is enabled or not by the keep-screen-on-while-reading setting.
            view.setEnabled(AppSettings.instance.isKeepScreenOnWhileReading());
        }
    }

    @Override
    public void onStop2() {
    }

    /** Loads the cards (when not loaded yet) and shows them. */
    @Override
    public void attachActivity(FragmentActivity activity) {
        this.activityRef = new WeakReference(activity);
        // The session gets the current view before the activity, and before the cards are
        // requested.
        this.session.setView(this.listener);
        this.session.attachActivity(activity);
        ToolbarContract view = getView();
        if (view != null) {
            view.setVisible(true);
        }
        // The list may answer later, so the view is read again in the callback; if the screen has
        // gone by then, the cards are not shown.
        this.flashcards.requestFlashcards(list -> {
            ToolbarContract loaded = getView();
            if (loaded != null) {
                loaded.setVisible(false);
                // With no navigator, or an id not in the list, indexOf gives -1 and Math.max opens
                // the first card.
                long id = this.navigator != null ? this.navigator.getFlashcardId() : -1L;
                showCards(Math.max(indexOf(id), 0));
                this.session.reloadCards();
            }
            return Unit.INSTANCE;
        });
    }

    /** (Re)builds the pages and shows the card at index. */
    private void showCards(int index) {
        ToolbarContract view = getView();
        // Only while the view is a Fragment added to its activity, because the new adapter takes
        // it as its host.
        if (!(view instanceof Fragment) || !((Fragment) view).isAdded()) {
            return;
        }
        // Clamps to the last card: with 5 cards an index of 7 gives 4, and an empty list gives 0.
        this.position = Math.min(index, Math.max(cards().size() - 1, 0));
        // A new adapter is built on every call, so pages reflect edits and removals.
        view.setSettings(new FlashcardsPagerAdapter((Fragment) view, cards()));
        // Jumps to the page without animation; the session then recounts for the new position.
        view.setProgress(this.position, false);
        this.session.refreshProgress();
    }

    /** The remaining count was tapped. */
    @Override
    public void refresh() {
        this.session.showRemainingDialog();
    }

    /** The evaluated count was tapped. */
    @Override
    public void hideProgress() {
        this.session.showEvaluatedDialog();
    }

    @Override
    public void selectTab(int position) {
        // The user moved to another page; position follows it so that menu actions apply to the
        // page now shown.
        this.position = position;
        this.session.refreshProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result refreshes the cards; a cancelled screen leaves them as they are.
        if (resultCode == Activity.RESULT_OK) {
            this.flashcards.refreshFlashcardsList(null);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        FlashcardDataModel card = currentCard();
        FragmentActivity activity = getActivity();
        if (card == null || activity == null) {
            return false;
        }
        if (item.getItemId() == R.id.menu_edit_flashcard) {
            FlashcardDialog.INSTANCE.show(activity, true, card, this);
            return true;
        }
        if (item.getItemId() == R.id.menu_hide_word) {
            ToolbarContract view = getView();
            // Finds the shown card's page among the view's child fragments by the tag "f" plus the
            // card id. If none matches, nothing is hidden, but the item still counts as handled.
            Fragment page = view instanceof Fragment ? ((Fragment) view).getChildFragmentManager().findFragmentByTag("f" + card.getId()) : null;
            if (page instanceof FlashcardView) {
                ((FlashcardView) page).updateEvalVisibility(false, true);
            }
            return true;
        }
        if (item.getItemId() == R.id.menu_delete_card) {
            ToolbarContract view = getView();
            if (view != null) {
                // The card is deleted only on the yes button; no simply closes the dialog.
                view.showDialog(R.string.flashcard_delete, R.string.flashcard_delete_message, dialog -> {
                    ((MaterialDialog) dialog).positiveButton(R.string.button_yes, null, d -> {
                        // card was captured when the menu was tapped, so it is the card deleted
                        // even if the page changes while the dialog is open.
                        deleteCard(card);
                        return Unit.INSTANCE;
                    });
                    ((MaterialDialog) dialog).negativeButton(R.string.button_no, null, null);
                    return Unit.INSTANCE;
                });
            }
            return true;
        }
        return false;
    }

    private void deleteCard(FlashcardDataModel card) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The database row goes first; the in-memory list changes only once that has succeeded.
        disposables.add(Completable.fromAction(() -> AppDatabase.Companion.getInstance(activity).deleteTrace(card.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    cards().remove(card);
                    ToolbarContract view = getView();
                    if (view != null) {
                        view.showInfo(R.string.flashcard_deleted_message, "");
                    }
                    // The last card is gone: the screen is left, and the return skips rebuilding
                    // the pages of an empty list.
                    if (cards().isEmpty()) {
                        FragmentActivity host = getActivity();
                        if (host != null) {
                            host.onBackPressed();
                        }
                        return;
                    }
                    // Shows the card that moved into the deleted one's place. With 3 cards and the
                    // last one (index 2) deleted, 2 remain and showCards clamps the index to 1.
                    showCards(this.position);
                    this.session.reloadCards();
                }, error -> {
                    // On failure the list and pages are left unchanged.
                    AppUtils.logError(error, true, false);
                    ToolbarContract view = getView();
                    if (view != null) {
                        view.showError(R.string.unknown_error, "");
                    }
                }));
    }

    @Override
    public void saveFlashcard(FlashcardDataModel flashcard) {
    }

    /** The card shown was edited: store it and show it again. */
    @Override
    public void onFlashcardUpdated(FlashcardDataModel flashcard) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The edited card is stored off the main thread before the pages are rebuilt.
        disposables.add(Completable.fromAction(() -> AppDatabase.Companion.getInstance(activity).updateTrace(flashcard))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    ToolbarContract view = getView();
                    if (view != null) {
                        view.showInfo(R.string.flashcard_edited, "");
                    }
                    showCards(this.position);
                }, error -> {
                    AppUtils.logError(error, true, false);
                    ToolbarContract view = getView();
                    if (view != null) {
                        view.showError(R.string.flashcard_edit_error, "");
                    }
                }));
    }

    @Override
    public void setListener(WeakReference listener) {
        // The session gets the same view, so both report to one screen.
        this.listener = listener;
        this.session.setView(listener);
    }

    @Override
    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        ToolbarContract view = getView();
        if (view != null) {
            // Gives the search and edit items their icons.
            view.setupToolbar(toolbar, R.id.menu_search, GoogleMaterial.Icon.gmd_search);
            view.setupToolbar(toolbar, R.id.menu_edit_flashcard, GoogleMaterial.Icon.gmd_edit);
        }
        MenuItem hide = toolbar.getMenu().findItem(R.id.menu_hide_word);
        if (hide != null) {
            // The hide item is visible only when the evaluation menu setting is LINEAR_MENU_HIDE.
            hide.setVisible(AppSettings.instance.getEvalMenuType() == EvalMenuType.LINEAR_MENU_HIDE);
        }
    }

    // PlaybackCallback: the session picks the next card.

    @Override
    public void onProgress(long id) {
        // The session names the next card by id; an id not in the list is ignored and position
        // stays as it was.
        int index = indexOf(id);
        ToolbarContract view = getView();
        if (index >= 0 && view != null) {
            this.position = index;
            // Unlike showCards, this moves with animation.
            view.setProgress(index, true);
        }
    }

    @Override
    public void onFinish() {
        ToolbarContract view = getView();
        if (view != null) {
            view.showInfo(R.string.flashcards_finished, "");
        }
    }

    @Override
    public int getProgressIndex() {
        return this.position;
    }

    // FlashcardSession: the card pages.

    /** The reader lets the user browse and grade at will (no review session rules). */
    @Override
    public boolean isActive() {
        // False, so the pages follow no review session rules.
        return false;
    }

    @Override
    public SessionListener getListener() {
        return this;
    }

    @Override
    public void showPrevious() {
        ToolbarContract view = getView();
        // Stops at the first card; there is no wrap-around.
        if (view != null && this.position > 0) {
            view.setProgress(this.position - 1, true);
        }
    }

    @Override
    public void showNext() {
        ToolbarContract view = getView();
        // Stops at the last card.
        if (view != null && this.position + 1 < cards().size()) {
            view.setProgress(this.position + 1, true);
        }
    }

    @Override
    public void onBeforeAnswer() {
    }

    @Override
    public void onCardAnswered(long id, int grade) {
        this.session.onRated(id, grade);
        // Every grade is recorded; grades of 2 and above also count as correct.
        if (grade >= 2) {
            this.session.onCorrect();
        }
    }

    @Override
    public void onCardReset(long id) {
        // A reset card is passed to the session as answered again.
        this.session.onCardAnswered(id);
    }

    @Override
    public void onCardChanged(LearningData card) {
        this.session.showNextCard(card);
    }
}
