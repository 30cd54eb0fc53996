package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

/**
 * The unit activity's presenter. It keeps the book, unit and word the activity was opened with
 * (extras book_id, unit_id, word_id), binds the sound service while the activity is started and
 * lets it go when the activity stops or is left. The unit's word host belongs to the unit word
 * screens; until one is set, word fragments get none.
 */
public final class PlayerHostRefImpl extends BaseReviewPresenter implements PlayerHostRef, SoundPlayerPresenter {
    private final WeakReference viewRef;
    private WordHost wordHost = new LearningPresenter2(this);
    private final UnitPresenter unitPresenter = new UnitTourPresenter(this);
    private int bookId;
    private int unitId;
    private int wordId;

    public PlayerHostRefImpl(WeakReference viewWeakReference) {
        this.viewRef = viewWeakReference;
    }

    @Override
    public WeakReference getViewRef() {
        return this.viewRef;
    }

    @Override
    public void handleIntent(Intent intent) {
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            this.bookId = extras.getInt("book_id", 0);
            this.unitId = extras.getInt("unit_id", 0);
            this.wordId = extras.getInt("word_id", 0);
        }
    }

    public final int getBookId() {
        return this.bookId;
    }

    public final int getUnitId() {
        return this.unitId;
    }

    public final int getWordId() {
        return this.wordId;
    }

    @Override
    public void register(FragmentActivity activity) {
        attach(activity);
    }

    @Override
    public void unregister(FragmentActivity activity) {
        detach(activity);
    }

    @Override
    public void onStart(Context context) {
        start(context);
    }

    @Override
    public void onStop(Context context) {
        stop(context);
    }

    /**
     * Playback goes on while the activity is paused (it stops with the activity).
     */
    @Override
    public void onPause() {
    }

    @Override
    public void onExit() {
        dismissDialog();
    }

    @Override
    public WordHost getWordHost() {
        return this.wordHost;
    }

    public final void setWordHost(WordHost wordHost) {
        this.wordHost = wordHost;
    }

    @Override
    public UnitPresenter getUnitPresenter() {
        return this.unitPresenter;
    }

    @Override
    public void showLesson(int book, int unit, int index, boolean animate) {
        Object activity = getActivity();
        if (activity instanceof UnitHost) {
            ((UnitHost) activity).replaceDestination(com.dordario.ev.R.id.words_fragment,
                    new WordsViewModel(book, unit, index).toBundle());
        }
    }

    @Override
    public void showMessage(int message) {
        DialogHelper2 view = getPresenter();
        if (view != null) {
            DialogHelper2.DialogPresets.showDialog(view, message, null, 2, null);
        }
    }

    @Override
    public SoundService getDialogState() {
        SoundPlayerPresenterBinder binder = getSoundBinder();
        return binder != null ? binder.getSoundService() : null;
    }

    /**
     * Unbinds only when both an activity and a sound binder are present.
     */
    @Override
    public void dismissDialog() {
        FragmentActivity activity = getActivity();
        SoundPlayerPresenterBinder binder = getSoundBinder();
        if (activity != null && binder != null) {
            binder.unbind(activity);
        }
    }
}
