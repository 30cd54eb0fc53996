/*
 * Presents the numbered units of one book: restoreArguments sets bookId and an optional saved unit
 * and word, and attachActivity sets the title, loads items in the background through
 * WordItemsLoader and may reopen the saved word. Loaded UnitItems feed a UnitsAdapter built with
 * this presenter; locked items show a warning instead of opening. Audio downloads run through a
 * lazily built download host that reports back via the DownloadsListener methods, and on
 * completion downloadWord hands the file to SoundFileNames.service. A review object held in
 * pendingReview is requested, started and completed through ReviewFlowHelper, and a rating
 * refreshes the unlock state and badge of one item.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.dordario.ev.util.preferences.AppSecurePreferences;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class UnitWordPresenter extends ActivityBoundPresenter implements UnitsPresenter, DownloadsListener {
    /**
     * Handed back by getPresenterRef.
     */
    private final WeakReference viewRef;
    /**
     * Null until setAdapter first runs; row refreshes in updateItemState and notifyItemChanged are
     * skipped while it is null.
     */
    private UnitsAdapter adapter;
    /**
     * Built on first use by DownloadHostFactory; onDestroy uses it too, so the host is created at
     * destroy time even if no download ever started.
     */
    private final Lazy downloadManager;
    /**
     * Defaults to 1 and is replaced by restoreArguments; it selects the icon, title, audio paths
     * and the loaded items.
     */
    private int bookId = 1;
    /**
     * unitId and wordId stay -1 when no saved selection exists; restoreSelection only acts when
     * unitId differs from -1.
     */
    private int unitId = -1;
    private int wordId = -1;
    /**
     * Held between requestReview and completion; while it is non-null, requestReview does nothing.
     */
    private PendingReview pendingReview;
    /**
     * Set from onProgress reports and cleared on completion or error, so cancelDownload has
     * nothing to cancel before the first progress report.
     */
    private TaskWrapper downloadTask;
    /**
     * Starts empty; only a non-empty successful load in loadItems replaces it, and the placeholder
     * list from loadWordItems is never stored here.
     */
    private List items;
    /**
     * True until the first attachActivity finishes, which limits restoreSelection to that first
     * attach.
     */
    private boolean firstAttach;

    public UnitWordPresenter(WeakReference viewWeakReference) {
        super();
        Intrinsics.checkNotNullParameter(viewWeakReference, "viewWeakReference");
        this.viewRef = viewWeakReference;
        this.items = kotlin.collections.CollectionsKt.emptyList();
        this.firstAttach = true;
        downloadManager = kotlin.LazyKt.lazy(new DownloadHostFactory());
    }

    /**
     * These static accessors let DeleteFileAction and WordItemsLoader reach private state and the
     * view.
     */
    public static final void notifyItemChangedFromTask(UnitWordPresenter presenter, int wordId) {
        presenter.notifyItemChanged(wordId);
    }

    public static final int getBookId(UnitWordPresenter presenter) {
        return presenter.bookId;
    }

    public static final UnitWordView getView(UnitWordPresenter presenter) {
        return (UnitWordView) presenter.getPresenter();
    }

    private final DownloadTaskHost getDownloadManager() {
        return (DownloadTaskHost) downloadManager.getValue();
    }

    /**
     * Reads the item at MathUtils.getItemIndex(wordId), so items must already hold that index. An
     * item unlocks when wordId is at most 10 or its stored count is positive; e.g. wordId 12 with
     * count 0 stays locked, and the badge shows that count.
     */
    private final void updateItemState(int wordId) {

        int unit = MathUtils.getItemIndex(wordId);
        UnitsAdsData unlockedData = AppSecurePreferences.instance.getUnitsAdsData2();
        ((UnitItem) items.get(unit)).setUnlocked(wordId <= 10 || unlockedData.getCount(wordId) > 0);
        ((UnitItem) items.get(unit)).setBadge(unlockedData.getCount(wordId));
        RecyclerView.Adapter currentAdapter = adapter;
        if (currentAdapter != null) {
            currentAdapter.notifyItemChanged(unit);
        }
    }

    /**
     * Called from onCompleted with the finished task's item id; a null id shows the failure dialog
     * and resets loading instead.
     */
    private final void downloadWord(Integer itemId) {

        if (itemId == null) {
            UnitWordView unitWordView = (UnitWordView) this.getPresenter();
            if (unitWordView != null) {
                DialogHelper2.DialogPresets.showDialog(unitWordView, 2131952731, null, 2, null);
            }
            unitWordView = (UnitWordView) this.getPresenter();
            if (unitWordView != null) {
                UnitWordView.DefaultImpls.resetLoading(unitWordView, false, 0, 2, null);
            }
        } else {
            UnitWordView unitWordView = (UnitWordView) this.getPresenter();
            if (unitWordView != null) {
                // Progress jumps to 100 here since the download itself has already completed.
                unitWordView.setProgress(100, true);
            }

            // The file at the same getAudioFile path used as the download target in downloadAudio
            // goes to SoundFileNames.service with the book path; on success DeleteFileAction
            // removes it and refreshes the row, on failure DownloadErrorCallback shows an error.
            File audioFile = SoundFileNames.INSTANCE.getAudioFile(bookId, itemId);
            String interView = SoundFileNames.getBookPath(bookId);
            String filePath = audioFile.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(filePath, "getAbsolutePath(...)");

            SoundFileNames.INSTANCE.service(
                    filePath, interView,
                    /* Complete */
                    new DeleteFileAction(audioFile, this, itemId),
                    /* Error */
                    new DownloadErrorCallback());
        }
    }

    /**
     * Asks ReviewFlowHelper for a review object only when none is held and an activity is
     * attached. The callback stores whatever arrives, including null; a null review hides loading
     * and, unless silent, shows an error dialog, while a non-null one leads to
     * handleReviewResult(unitNumber) only when continueReview is set.
     */
    private final void requestReview(int unitNumber, boolean silent, boolean continueReview) {
        if (this.pendingReview == null) {
            FragmentActivity activity;
            if ((activity = this.getActivity()) != null) {
                final class ReviewCallback extends Lambda implements Function1 {
                    ReviewCallback() {
                        super(1);
                    }

                    public final void onReviewResult(PendingReview review) {
                        UnitWordPresenter.this.pendingReview = review;
                        if (review == null) {
                            if (!silent) {
                                UnitWordView unitWordView = (UnitWordView) UnitWordPresenter.this.getPresenter();
                                if (unitWordView != null) {
                                    DialogHelper2.DialogPresets.showDialog(unitWordView, 2131951692, null, 2, null);
                                }
                            }

                            UnitWordView unitWordView = (UnitWordView) UnitWordPresenter.this.getPresenter();
                            if (unitWordView != null) {
                                UnitWordView.DefaultImpls.hideLoading(unitWordView, false, 0, 2, null);
                            }
                        } else if (continueReview) {
                            handleReviewResult(unitNumber);
                        }

                    }

                    @Override
                    public Object invoke(Object value) {
                        this.onReviewResult((PendingReview) value);
                        return Unit.INSTANCE;
                    }
                }


                ReviewFlowHelper.requestPendingReview(activity, new ReviewCallback());
            }
        }

    }


    /**
     * Fallback after a failed load: builds 15 locked items numbered 1 to 15 with formatted labels,
     * using an empty label when context is null or formatting returns null, and passes them to the
     * adapter without storing them in items.
     */
    private final void loadWordItems(Context context) {

        int iconResId = this.getDefaultIconResId(context);
        ArrayList<UnitItem> list = new ArrayList<>(15);

        for(int i = 0; i < 15; i++) {
            String label = "";
            if (context != null) {
                label = ContextExtensionsKt.getFormattedString(context, i + 1, 2131952733);
                if (label == null) {
                    label = "";
                }
            }

            UnitItem item = new UnitItem(label);
            item.setNumber(i + 1);
            item.setUnlocked(false);
            list.add(item);
        }

        this.setAdapter(list, iconResId);
    }

    /**
     * A new adapter is built on each call; it is stored even when no view is attached, so later
     * row refreshes still reach it.
     */
    private final void setAdapter(List items, int iconResId) {
        UnitsAdapter adapter = new UnitsAdapter(items, this, iconResId);
        UnitWordView presenter = (UnitWordView) this.getPresenter();
        if (presenter != null) {
            presenter.setAdapter(adapter);
        }

        this.adapter = adapter;
    }

    /**
     * Picks the icon from a typed-array resource at index bookId, falling back to the default id
     * when there is no context, no resources or no entry at that index; the array is recycled
     * after reading.
     */
    private final int getDefaultIconResId(Context context) {
        Resources resources;
        TypedArray iconPackId = null;
        if (context != null && (resources = context.getResources()) != null) {
            iconPackId = resources.obtainTypedArray(2130903041);
        }

        int iconResId = 2131230808;
        if (iconPackId != null) {
            iconResId = iconPackId.getResourceId(bookId, 2131230808);
        }

        if (iconPackId != null) {
            iconPackId.recycle();
        }

        return iconResId;
    }

    private final void setItemsWithContext(Context context, List items) {

        int iconResId = this.getDefaultIconResId(context);
        this.setAdapter(items, iconResId);
    }

    /**
     * Opens the saved unit and word from restoreArguments, but only on the first attach.
     */
    private final void restoreSelection() {
        if (unitId != -1 && firstAttach) {
            onItemSelected(unitId, wordId);
        }
    }

    private final void showTitle(FragmentActivity activity) {
        // "Unit" stays the title when there is no activity or the formatted string is null.
        String text = "Unit";
        if (activity != null) {
            String formatted = ContextExtensionsKt.getFormattedString(activity, bookId, 2131951819);
            if (formatted != null) {
                text = formatted;
            }
        }

        UnitWordView unitWordView = (UnitWordView) this.getPresenter();
        if (unitWordView != null) {
            unitWordView.setTitle(text);
        }
    }

    /**
     * Shows loading text, then runs WordItemsLoader on the io scheduler and handles its result on
     * the Android main thread. With a null activity nothing is loaded and the loading text
     * remains.
     */
    private final void loadItems(FragmentActivity activity) {


        UnitWordView unitWordView = (UnitWordView) this.getPresenter();
        if (unitWordView != null) {
            unitWordView.setLoadingText(true, 2131952284);
        }

        if (activity != null) {
            // The returned disposable is only null-checked, not stored.
            Intrinsics.checkNotNullExpressionValue(
                    Observable.fromCallable(new WordItemsLoader(activity, this))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe( new Consumer() {
                                        public  void onSuccess(EncryptedBody result) {
                                            List list = result != null ? (List) result.getValue() : null;

                                            UnitWordView unitWordView = (UnitWordView) UnitWordPresenter.this.getPresenter();
                                            if (unitWordView != null) {
                                                UnitWordView.DefaultImpls.hideLoading(unitWordView, false,0, 2,null);
                                            }

                                            Collection collection = (Collection)list;
                                            // A null or empty list counts as failure: items and
                                            // the adapter stay as they were and an error dialog is
                                            // shown.
                                            if (collection != null && !collection.isEmpty()) {
                                                UnitWordPresenter.this.items = list;
                                                setItemsWithContext(activity, list);
                                            } else {
                                                unitWordView = (UnitWordView) UnitWordPresenter.this.getPresenter();
                                                if (unitWordView != null) {
                                                    DialogHelper2.DialogPresets.showDialog(unitWordView, 2131951860, null, 2, null);
                                                }
                                            }

                                        }

                                        @Override
                                        public void accept(Object o) {
                                            onSuccess((EncryptedBody) o);
                                        }
                                    }, new Consumer() {
                                        public  void onError(Throwable error) {
                                            Intrinsics.checkNotNullParameter(error, "error");
                                            UnitWordView unitWordView = (UnitWordView) UnitWordPresenter.this.getPresenter();
                                            if (unitWordView != null) {
                                                UnitWordView.DefaultImpls.hideLoading(unitWordView, false, 0, 2, null);
                                            }

                                            AppUtils.logErrorDefault(error, true, false, 2, null);
                                            unitWordView = (UnitWordView) UnitWordPresenter.this.getPresenter();
                                            if (unitWordView != null) {
                                                DialogHelper2.DialogPresets.showDialog(unitWordView, 2131951860, null, 2, null);
                                            }

                                            // After logging and the error dialog, the 15 locked
                                            // placeholders are shown so the list is not left
                                            // blank.
                                            loadWordItems(activity);
                                        }

                                        @Override
                                        public void accept(Object o) {
                                            onError((Throwable) o);
                                        }
                                    }),
                    "subscribe(...)");
        }


    }

    /**
     * Completes any held review first, then starts a review for
     * MathUtils.computeWordNumber(position, bookId) only if pendingReview is still set once
     * complete returns, which depends on whether ReviewResetCallback has already cleared it.
     */
    private final void handleReviewResult(int position) {
        PendingReview review;
        if ((review = this.pendingReview) != null) {
            final class ReviewResetCallback extends Lambda implements Function1 {
                ReviewResetCallback() {
                    super(1);
                }

                public final void onCompleted(boolean success) {
                    // Clearing pendingReview before the retry matters, because requestReview does
                    // nothing while a review is held.
                    UnitWordPresenter.this.pendingReview = null;
                    if (!success) {
                        UnitWordView unitWordView = getView(UnitWordPresenter.this);
                        if (unitWordView != null) {
                            DialogHelper2.DialogPresets.showDialog(unitWordView, 2131951693, null, 2, null);
                        }
                        // On failure a replacement review is fetched silently, without continuing
                        // into a new review.
                        requestReview(1, true, false);
                    }
                    UnitWordView unitWordView = getView(UnitWordPresenter.this);
                    if (unitWordView != null) {
                        UnitWordView.DefaultImpls.hideLoading(unitWordView, false, 0, 2, null);
                    }
                }

                @Override
                public Object invoke(Object value) {
                    onCompleted((Boolean) value);
                    return Unit.INSTANCE;
                }
            }
            ReviewFlowHelper.complete(review, new ReviewResetCallback());
        }

        FragmentActivity activity;
        if ((activity = this.getActivity()) != null) {
            int wordNumber = MathUtils.computeWordNumber(position, this.bookId);
            PendingReview currentReview = this.pendingReview;
            if (currentReview != null) {
                final class ReviewRatingCallback extends Lambda implements Function1 {
                    ReviewRatingCallback() {
                        super(1);
                    }

                    public final void onRated(int number) {
                        // The rated number updates that item's unlock state and badge before the
                        // success dialog.
                        updateItemState(number);
                        UnitWordView unitWordView = getView(UnitWordPresenter.this);
                        if (unitWordView != null) {
                            DialogHelper2.DialogPresets.showSuccess(unitWordView, 2131951696, null, 2, null);
                        }
                        UnitWordView loadingView = getView(UnitWordPresenter.this);
                        if (loadingView != null) {
                            UnitWordView.DefaultImpls.hideLoading(loadingView, false, 0, 2, null);
                        }
                    }

                    @Override
                    public Object invoke(Object value) {
                        onRated(((Number) value).intValue());
                        return Unit.INSTANCE;
                    }
                }
                ReviewFlowHelper.startReview(currentReview, activity, wordNumber, new ReviewRatingCallback());
            }
        }

    }

    /**
     * Prepares the target file and queues a download of the word's audio from the URL list given
     * by SoundFileNames.getWordPaths. mkdirs on the file path creates its parent directories plus
     * a directory at the path itself; the exists/delete step then removes that empty directory or
     * an old file, leaving the path free for the download.
     */
    private final void downloadAudio(int wordId) {
        SoundFileNames pathProvider = SoundFileNames.INSTANCE;
        File audioFile = pathProvider.getAudioFile(this.bookId, wordId);
        audioFile.mkdirs();
        boolean canWrite = false;
        File parentDir;
        if ((parentDir = audioFile.getParentFile()) != null && parentDir.canWrite()) {
            canWrite = true;
        }

        // Without a writable parent directory no task is created and a dialog is shown instead.
        if (canWrite) {
            if (audioFile.exists()) {
                audioFile.delete();
            }


            UnitWordView unitWordView = (UnitWordView) this.getPresenter();
            if (unitWordView != null) {
                unitWordView.setLoading(true, 2131951943);
            }

            unitWordView = (UnitWordView) this.getPresenter();
            if (unitWordView != null) {
                unitWordView.setProgress(0, true );
            }

            List<String> paths = pathProvider.getWordPaths(this.bookId, wordId);
            DownloadTaskData spec = new DownloadTaskData();
            spec.setId(wordId);
            spec.setUrls(paths);
            String targetPath = audioFile.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(targetPath, "getAbsolutePath(...)");
            spec.setPath(targetPath);
            // URL index 0 starts the download from the first URL in the list.
            spec.setUrlIndex(0);
            // The task is created and prepared but not stored; downloadTask is only set by
            // onProgress.
            TaskWrapper task = (TaskWrapper) this.getDownloadManager().createTask(spec);
            this.getDownloadManager().prepareWrapper(task);
            return;
        }

        UnitWordView unitWordView = (UnitWordView) this.getPresenter();
        if (unitWordView != null) {
            DialogHelper2.DialogPresets.showDialog(unitWordView, 2131952732, null, 2, null);
        }
    }

    /**
     * Uses wordId - 1 as the adapter position, so word 3 refreshes row 2; updateItemState maps
     * through MathUtils.getItemIndex instead.
     */
    private final void notifyItemChanged(int wordId) {
        RecyclerView.Adapter currentAdapter;
        if ((currentAdapter = this.adapter) != null) {
            currentAdapter.notifyItemChanged(wordId - 1);
        }
    }

    /**
     * unitId is 1-based, so unitId 3 checks items[2]. The lock check only runs when items has that
     * index, so with items empty or shorter the word opens without it; a locked item shows a
     * warning and clears the selection instead.
     */
    @Override
    public void onItemSelected(int unitId, int wordId) {
        int unit = unitId - 1;
        if (this.items.size() > unit) {
            if (!((UnitItem) this.items.get(unit)).isUnlocked()) {
                UnitWordView unitWordView = (UnitWordView) this.getPresenter();
                if (unitWordView != null) {
                    DialogHelper2.DialogPresets.showWarning(unitWordView, 2131952479, null, 2, null);
                }

                unitWordView = (UnitWordView) this.getPresenter();
                if (unitWordView != null) {
                    unitWordView.hideSelection();
                    return;
                }

                return;
            }
        }

        UnitWordView unitWordView = (UnitWordView) this.getPresenter();
        if (unitWordView != null) {
            unitWordView.openWord(this.bookId, unitId, wordId);
        }

    }

    @Override
    public void onAudioRequested(int wordId) {
        this.downloadAudio(wordId);
    }

    @Override
    public boolean isWordDownloaded(int wordId) {
        return SoundFileNames.INSTANCE.isAudioAvailable(this.bookId, wordId);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The search item is reported as handled even when no view is attached to open the search.
        if (item.getItemId() == com.dordario.ev.R.id.menu_search) {
            DialogHelper2 dialogHelper = (UnitWordView) this.getPresenter();
            if (dialogHelper != null) {

                dialogHelper.openSearch(null);

            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Does nothing until onProgress has stored a task.
     */
    @Override
    public void cancelDownload() {
        TaskWrapper task;
        if ((task = this.downloadTask) != null) {
            this.getDownloadManager().cancelWrapper(task);
        }
    }

    @Override
    public void onStart(TaskWrapper task) {

    }

    @Override
    public void onProgress(TaskWrapper task, long downloadedBytes, long totalBytes) {

        this.downloadTask = task;
        UnitWordView unitWordView = (UnitWordView) this.getPresenter();
        if (unitWordView != null) {
            // downloadedBytes is cast to int and passed as the progress value.
            unitWordView.setProgress((int) downloadedBytes, false);
        }

    }

    @Override
    public void onError(TaskWrapper task, DownloadError e) {

        Intrinsics.checkNotNullParameter(e, "e");
        // Clears the task, resets loading, shows the failure dialog and logs any cause before
        // removing the partial file.
        this.downloadTask = null;
        UnitWordView unitWordView = (UnitWordView) this.getPresenter();
        if (unitWordView != null) {
            UnitWordView.DefaultImpls.resetLoading(unitWordView, false, 0, 2, null);
        }

        unitWordView = (UnitWordView) this.getPresenter();
        if (unitWordView != null) {
            DialogHelper2.DialogPresets.showDialog(unitWordView, 2131951939, null, 2, null);
        }

        Throwable error = e.getThrowable();
        if (error != null) {
            AppUtils.logErrorDefault(error, false, false, 3, null);
        }

        SoundFileNames pathProvider = SoundFileNames.INSTANCE;
        int currentBookId = this.bookId;
        // With a null task or item id, the file for item 0 is the one deleted.
        int itemId = 0;
        if (task != null) {
            Integer taskItemId = task.getItemId();
            if (taskItemId != null) {
                itemId = taskItemId;
            }
        }

        pathProvider.getAudioFile(currentBookId, itemId).delete();
    }

    @Override
    public void onCancel(TaskWrapper task) {

    }

    @Override
    public void onCompleted(TaskWrapper task) {

        this.downloadTask = null;
        // A null task sends downloadWord into its failure branch.
        this.downloadWord(task != null ? task.getItemId() : null);
    }

    @Override
    public WeakReference getPresenterRef() {

        return this.viewRef;
    }

    @Override
    public void onDestroy() {

        // Cancels every download the host holds when the presenter is destroyed.
        this.getDownloadManager().cancelAll();
    }

    /**
     * Order matters: loadItems only subscribes, so restoreSelection runs before the loaded items
     * arrive and on the first attach onItemSelected usually sees an empty items list. firstAttach
     * is cleared afterwards, and a silent review request follows when InfoStore reports the book
     * as not enabled.
     */
    @Override
    public void attachActivity(FragmentActivity activity) {

        super.attachActivity(activity);
        this.showTitle(activity);
        this.loadItems(activity);
        this.restoreSelection();
        this.firstAttach = false;
        if (activity != null && !InfoStore.INSTANCE.isEnabled(activity, this.bookId)) {
            this.requestReview(1, true, false);
        }
    }

    /**
     * A null bundle gives bookId 1 and unitId and wordId -1; with a bundle, Bundle.getInt returns
     * 0 for any missing key, so a bundle without unit_id sets unitId to 0 rather than -1.
     */
    @Override
    public void restoreArguments(Bundle data) {

        int bookId = 1;
        if (data != null) {
            bookId = data.getInt("book_id");
        }

        this.bookId = bookId;
        bookId = -1;
        if (data != null) {
            bookId = data.getInt("unit_id");
        }

        this.unitId = bookId;
        bookId = -1;
        if (data != null) {
            bookId = data.getInt("word_id");
        }

        this.wordId = bookId;
    }

    /**
     * Builds the download host through DownloadLibraryProvider, passing this presenter, which
     * implements DownloadsListener.
     */
    private final class DownloadHostFactory extends Lambda implements Function0 {
        DownloadHostFactory() {
            super(0);
        }

        @Override
        public final DownloadTaskHost invoke() {
            return DownloadLibraryProvider.INSTANCE.create(UnitWordPresenter.this);
        }
    }

    /**
     * Error path of SoundFileNames.service in downloadWord: shows the failure dialog and resets
     * loading; the throwable itself is not logged.
     */
    private final class DownloadErrorCallback extends Lambda implements Function1 {
        DownloadErrorCallback() {
            super(1);
        }

        public final void handleError(Throwable error) {
            UnitWordView unitWordView = getView(UnitWordPresenter.this);
            if (unitWordView != null) {
                DialogHelper2.DialogPresets.showDialog(unitWordView, 2131952731, null, 2, null);
            }

            unitWordView = getView(UnitWordPresenter.this);
            if (unitWordView != null) {
                UnitWordView.DefaultImpls.resetLoading(unitWordView, false, 0, 2, null);
            }
        }

        @Override
        public Object invoke(Object value) {
            this.handleError((Throwable) value);
            return Unit.INSTANCE;
        }
    }
}
