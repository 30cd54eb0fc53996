/*
 * Loads every bookmark with its word text off the main thread into the list the adapter shows.
 * Opens the unit of a tapped bookmark. Deletes bookmarks from the database one at a time after a
 * swipe that was not undone, or all at once after a confirmation dialog. Database work runs on the
 * IO scheduler, and each subscription is added to disposables. The loading, single delete and
 * delete-all operations return without doing anything when no activity is attached.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dordario.ev.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The bookmarked words (bookmarked_words) with their text: a tap opens the word in its unit, a
 * swipe removes the bookmark (undoable until the message goes away), the menu removes them all.
 */
public final class BookmarksPresenterImpl extends UndoListPresenter implements BookmarksPresenter {
    private final WeakReference viewRef;
    /**
     * Shared with the adapter built in makeAdapter, so it is always cleared and refilled in place,
     * never replaced.
     */
    private final List items = new ArrayList();

    public BookmarksPresenterImpl(WeakReference viewWeakReference) {
        super(viewWeakReference);
        this.viewRef = viewWeakReference;
    }

    @Override
    public WeakReference getPresenterRef() {
        return viewRef;
    }

    @Override
    public List getItems() {
        return items;
    }

    @Override
    public int getTitleRes() {
        return R.string.bookmarks;
    }

    @Override
    public ItemList makeAdapter() {
        return new BookmarksAdapter(items, this);
    }

    /** Reads the bookmarks and their words off the main thread, then runs doAfter. */
    @Override
    public void scheduleAction(Function0 doAfter) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Only the application context reaches the background work, so it keeps no reference to
        // the activity itself.
        Context context = activity.getApplicationContext();
        disposables.add(Single.fromCallable(() -> readBookmarks(context))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // The list is replaced on the main thread, and doAfter runs only once the new
                    // content is complete.
                    items.clear();
                    items.addAll(list);
                    doAfter.invoke();
                }, error -> {
                    // On failure the list keeps its old content and doAfter is not run; an error
                    // message is shown only if a view is attached.
                    AppUtils.logError(error, true, false);
                    DialogHelper2 view = getView();
                    if (view != null) {
                        view.showError(R.string.unknown_error, "");
                    }
                }));
    }

    private static List readBookmarks(Context context) {
        List result = new ArrayList();
        for (Bookmark bookmark : AppDatabase.getDao(context).getAllEvents()) {
            // The lookup id combines word, book and unit numbers the same way BookmarkItem.getId
            // does; a word that is not found still gets a row, with empty text.
            WordDataModel word = WordDatabase.companion.getWord(context, TimeFormatter.combineIds(bookmark.getWordId(), bookmark.getBookId(), bookmark.getUnitId()));
            result.add(new BookmarkItem(bookmark, word != null ? word.getWord() : ""));
        }
        return result;
    }

    public void openBookmark(BookmarkItem item) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The item's long id, the same combination used to look up the word, is cast to int
            // for openUnit.
            ContextExtensionsKt.openUnit(activity, (int) item.getId());
        }
    }

    @Override
    public String getUndoMessage(Context context, ListItem item) {
        return context.getString(R.string.bookmark_removed);
    }

    /** The removal was not undone: the bookmark goes from the database. */
    @Override
    public void onItemDismissed(ListItem item) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Context context = activity.getApplicationContext();
        Bookmark bookmark = ((BookmarkItem) item).getBookmark();
        // The delete runs only if the bookmark is still stored, so one already removed, for
        // example by clearBookmarks, is skipped; errors are only logged.
        disposables.add(Completable.fromAction(() -> {
            PerfEventDao dao = AppDatabase.getDao(context);
            if (dao.isBookmarked(bookmark)) {
                dao.removeEvent(bookmark);
            }
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(() -> { }, error -> AppUtils.logError(error, true, false)));
    }

    @Override
    public void onAddClicked() {
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
    }

    @Override
    public boolean onMenuItemClicked(int itemId) {
        // Returns false for any other menu id so the caller can handle it, and true for the reset
        // even when no view is attached to show the dialog.
        if (itemId != R.id.menu_bookmarks_reset) {
            return false;
        }
        DialogHelper2 view = getView();
        if (view != null) {
            // Only the yes button leads to clearBookmarks; the no button has no action.
            view.showDialog(R.string.bookmarks_reset_title, R.string.bookmarks_reset_message, dialog -> {
                ((MaterialDialog) dialog).positiveButton(R.string.button_yes, null, d -> {
                    clearBookmarks();
                    return Unit.INSTANCE;
                });
                ((MaterialDialog) dialog).negativeButton(R.string.button_no, null, null);
                return Unit.INSTANCE;
            });
        }
        return true;
    }

    private void clearBookmarks() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Context context = activity.getApplicationContext();
        disposables.add(Completable.fromAction(() -> AppDatabase.getDao(context).clearBookmarks())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // Runs only after the database is cleared: the list is emptied, the whole
                    // adapter is redrawn and the empty state is updated; on error the list stays
                    // as it was.
                    items.clear();
                    ItemList adapter = getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    updateEmptyState();
                }, error -> AppUtils.logError(error, true, false)));
    }
}
