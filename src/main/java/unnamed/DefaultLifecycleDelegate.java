package unnamed;

import android.content.Context;
import android.database.Cursor;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dordario.ev.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The review list's view model: the words due for review now (of one book, or of all books for
 * book id 0) and which of them is current. Choosing a word (scrollToPosition) emits it through
 * getWords, which opens it.
 */
public final class DefaultLifecycleDelegate implements LifecycleDelegate {
    private final MutableLiveData<WordDataModel> words = new MutableLiveData<>();
    private List<WordDataModel> items;
    private final List<WordDataModel> repeatWords = new ArrayList<>();
    private int currentPosition = -1;
    private int bookId;
    private WeakReference viewRef = new WeakReference<>(null);
    private WeakReference<Context> contextRef = new WeakReference<>(null);
    private Disposable loading;

    @Override
    public void init(FragmentActivity activity, int bookId) {
        this.bookId = bookId;
        if (activity != null) {
            this.contextRef = new WeakReference<>(activity.getApplicationContext());
        }
        // Loaded once per view model; a recreated screen keeps the list and its position.
        if (this.items == null) {
            load();
        } else {
            setLoading(false);
            updateCounts();
        }
    }

    private void load() {
        final Context context = this.contextRef.get();
        if (context == null) {
            return;
        }
        if (this.loading != null) {
            this.loading.dispose();
        }
        final int book = this.bookId;
        this.loading = Single.fromCallable(() -> loadDueWords(context, book))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    this.items = list;
                    this.currentPosition = -1;
                    setLoading(false);
                    updateCounts();
                    if (!list.isEmpty()) {
                        scrollToPosition(0);
                    } else {
                        finishReview();
                    }
                }, error -> {
                    AppUtils.logError$default(error, true, false, 2, null);
                    setLoading(false);
                });
    }

    /**
     * The words whose next review time has passed, in the random order the card database gives.
     */
    private static List<WordDataModel> loadDueWords(Context context, int bookId) {
        List<Integer> ids = new ArrayList<>();
        Cursor cursor = AppDatabase.instance.getDao(context).getCursorByStatus(bookId);
        if (cursor != null) {
            try {
                int wordColumn = cursor.getColumnIndex("word_id");
                int bookColumn = cursor.getColumnIndex("book_id");
                while (cursor.moveToNext()) {
                    // Unique word id: 600 words per book; word_id is the word's number in its book.
                    ids.add((cursor.getInt(bookColumn) - 1) * 600 + cursor.getInt(wordColumn));
                }
            } finally {
                cursor.close();
            }
        }
        return new ArrayList<WordDataModel>(WordDatabase.companion.getWordsByUniqueIds(context, ids));
    }

    private void setLoading(boolean loading) {
        Object view = this.viewRef.get();
        if (view instanceof BaseView && (!(view instanceof Fragment) || ((Fragment) view).getView() != null)) {
            ((BaseView) view).setLoading(loading);
        }
    }

    @Override
    public void attachView(WeakReference view) {
        this.viewRef = view;
    }

    /**
     * Nothing to keep: the list and position live here until the screen is finished.
     */
    @Override
    public void onPause() {
    }

    /**
     * Loads the due words again, from the first one.
     */
    @Override
    public void reset() {
        setLoading(true);
        load();
    }

    @Override
    public LiveData<WordDataModel> getWords() {
        return this.words;
    }

    @Override
    public List getUnlockItems() {
        return this.items;
    }

    @Override
    public WordDataModel getCurrentWord() {
        List<WordDataModel> list = this.items;
        if (list == null || this.currentPosition < 0 || this.currentPosition >= list.size()) {
            return null;
        }
        return list.get(this.currentPosition);
    }

    @Override
    public void scrollToPosition(int position) {
        List<WordDataModel> list = this.items;
        if (list == null || position < 0 || position >= list.size()) {
            return;
        }
        this.currentPosition = position;
        this.words.setValue(list.get(position));
    }

    /**
     * Takes the current word out of the review (its progress and statistics rows) and moves on to
     * the word that takes its place, if any.
     */
    @Override
    public void deleteCurrentWord() {
        WordDataModel word = getCurrentWord();
        Context context = this.contextRef.get();
        if (word == null || context == null) {
            return;
        }
        // Unique word id: (book - 1) * 600 + (unit - 1) * 20 + word.
        AppDatabase.instance.getDao(context).deleteSession((word.getUnit() - 1) * 600 + (word.getLesson() - 1) * 20 + word.getWordId());
        this.repeatWords.remove(word);
        removeCurrent();
    }

    /**
     * The current word leaves the waiting words; the one after it opens. When none is left, the
     * due words are read again (failed words are due again at once); with none, the review ends.
     */
    private void removeCurrent() {
        int position = this.currentPosition;
        this.items.remove(position);
        this.currentPosition = -1;
        updateCounts();
        if (position < this.items.size()) {
            scrollToPosition(position);
        } else if (!this.items.isEmpty()) {
            scrollToPosition(this.items.size() - 1);
        } else {
            load();
        }
    }

    @Override
    public void onWordGraded(int rating) {
        WordDataModel word = getCurrentWord();
        if (word == null) {
            return;
        }
        this.repeatWords.remove(word);
        if (rating < 2) {
            this.repeatWords.add(word);
        }
        removeCurrent();
    }

    @Override
    public List<WordDataModel> getRepeatWords() {
        return this.repeatWords;
    }

    @Override
    public void showWord(WordDataModel word) {
        if (word == null || this.items == null) {
            return;
        }
        int position = this.items.indexOf(word);
        if (position < 0) {
            position = Math.max(this.currentPosition, 0);
            this.items.add(position, word);
            updateCounts();
        }
        scrollToPosition(position);
    }

    /** The counts on the screen: words to repeat (primary) and words waiting (secondary). */
    private void updateCounts() {
        Object view = this.viewRef.get();
        // Only while the screen has its view (the counts live in it).
        if (view instanceof ToolbarHost && ((Fragment) view).getView() != null && this.items != null) {
            ((ToolbarHost) view).setPrimaryText(this.repeatWords.size());
            ((ToolbarHost) view).setSecondaryText(this.items.size());
        }
    }

    /** Nothing (more) to review: says so and closes the screen. */
    private void finishReview() {
        Object view = this.viewRef.get();
        Context context = this.contextRef.get();
        if (context != null) {
            ToastUtilsKt.showToastRes(context, R.string.no_review);
        }
        if (view instanceof ToolbarHost) {
            ((ToolbarHost) view).finishActivity();
        }
    }

    @Override
    public void onDestroy() {
        if (this.loading != null) {
            this.loading.dispose();
        }
        this.viewRef = new WeakReference<>(null);
    }
}
