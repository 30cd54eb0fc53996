package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

/**
 * The flashcard reader's presenter, owned by the flashcards activity's LearningPresenter: it
 * keeps which card is shown (back and forward buttons, page swipes), the reader's view (held
 * weakly), its navigator and toolbar, and reloads the cards when a screen it started reports a
 * change.
 */
public final class DefaultPerfActivityView implements PerfActivityView {
    private final FlashcardListView flashcards;
    private WeakReference listener = new WeakReference(null);
    private WeakReference activityRef = new WeakReference(null);
    private Navigator navigator;
    private Toolbar toolbar;
    private int position;

    public DefaultPerfActivityView(FlashcardListView flashcards) {
        this.flashcards = flashcards;
    }

    public final int getPosition() {
        return this.position;
    }

    public final Object getListener() {
        return this.listener.get();
    }

    public final Toolbar getToolbar() {
        return this.toolbar;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop2() {
    }

    @Override
    public void attachActivity(FragmentActivity activity) {
        this.activityRef = new WeakReference(activity);
    }

    /**
     * Forward: the next card, if there is one.
     */
    @Override
    public void refresh() {
        if (this.position + 1 < this.flashcards.getFlashcards().size()) {
            this.position++;
        }
    }

    /**
     * Back: the previous card, if there is one.
     */
    @Override
    public void hideProgress() {
        if (this.position > 0) {
            this.position--;
        }
    }

    @Override
    public void selectTab(int position) {
        this.position = position;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            this.flashcards.refreshFlashcardsList(null);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void setListener(WeakReference listener) {
        this.listener = listener;
    }

    /**
     * The reader opens at the navigator's start position.
     */
    @Override
    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
        if (navigator != null) {
            this.position = navigator.getStartPosition();
        }
    }

    @Override
    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
