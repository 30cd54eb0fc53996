/*
 * Presenter for a six-entry download list. On attach it loads a status per entry, builds list
 * items from resource arrays and gives them to the view through an adapter. It then moves each
 * entry through downloading, idle and downloaded states. A tap on an enabled entry starts a
 * download through the helper, and onAction later imports the file on an IO thread and either
 * clears it or inspects it for an error message. The view and context are held only through weak
 * references, and every method that reads the context needs attachActivity to have run first.
 */
package unnamed;

import com.dordario.ev.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.text.StringsKt;
import unnamed.BooksDownloadAdapter.DownloadItem;

public final class BooksDownloadPresenter extends ActivityBoundPresenter implements ExerciseQuestionView, ItemActionListener {
    private BooksDownloadAdapter adapter;
    private boolean downloadTranslation;
    private StateView helper;
    /**
     * True from startDownloading until notifyPaused or notifyIdle. While it is set, taps on
     * enabled entries are ignored and isAnswerSelected returns true.
     */
    private boolean isDownloading;
    /**
     * Entry i here matches statuses entry i, while the file, key and import for that entry use
     * number i + 1.
     */
    private List<DownloadItem> items;
    private final WeakReference<ProgressView2> viewRef;
    /**
     * Holds the application context and stays unset until attachActivity. Reading it before then
     * throws UninitializedPropertyAccessException.
     */
    private WeakReference<Context> weakContext;
    /**
     * One status per entry, all 0 until loadStatuses replaces them. Status 1 marks an entry as
     * available and enabled; any other value yields a Downloaded item that setButtonBackground
     * treats as locked.
     */
    private List<Integer> statuses = CollectionsKt.listOf(new Integer[]{0, 0, 0, 0, 0, 0});

    public BooksDownloadPresenter(WeakReference<ProgressView2> weakReference) {
        Intrinsics.checkNotNullParameter(weakReference, "viewWeakReference");
        this.viewRef = weakReference;
        // The helper receives this presenter now; its activity and status list are supplied later
        // in attachActivity.
        this.helper = new DownloadPresenter(this);
        this.items = new ArrayList();
    }

    /**
     * Builds a fresh adapter over the current items and shows it. The field is set even when the
     * view is gone, so later refreshAdapter calls still reach it.
     */
    private final void attachAdapter() {
        BooksDownloadAdapter downloadAdapter = new BooksDownloadAdapter(this.items, this);
        ProgressView2 downloadView = (ProgressView2) getPresenter();
        if (downloadView != null) {
            downloadView.showList(downloadAdapter);
        }
        this.adapter = downloadAdapter;
    }

    /**
     * Status 1 gives an Available item; any other value, including the default 0, gives a
     * Downloaded one.
     */
    private final DownloadItem createItem(int i) {
        return this.statuses.get(i).intValue() == 1 ? createAvailableItem(i) : createDownloadedItem(i);
    }

    private final DownloadItem createAvailableItem(int i) {
        return new DownloadItem.Available(i);
    }

    private final DownloadItem createDownloadedItem(int i) {
        return new DownloadItem.Downloaded(i);
    }

    /**
     * Removes the local file for entry i (number i + 1), and does nothing if the context has been
     * collected.
     */
    private final void deleteDownloadedFile(int i) {
        WeakReference<Context> weakReference = this.weakContext;
        if (weakReference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("weakContext");
            weakReference = null;
        }
        Context context = weakReference.get();
        if (context != null) {
            AppUtils.toFile(BackupUris.INSTANCE.getDatabasePath(context, i + 1)).delete();
        }
    }

    /**
     * When no units are unlocked, the all-zero defaults stay in place. On any failure the error is
     * logged, a no-internet dialog is shown and the statuses are left unchanged. A collected
     * context shows the generic error instead.
     */
    private final void loadStatuses() {
        WeakReference<Context> weakReference = this.weakContext;
        if (weakReference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("weakContext");
            weakReference = null;
        }
        Context context = weakReference.get();
        if (context != null) {
            try {
                List unlockedUnits = ContextExtensionsKt.getUnlockedUnits(context);
                if (!unlockedUnits.isEmpty()) {
                    this.statuses = PermissionHelper.INSTANCE.getPermissions(unlockedUnits);
                }
            } catch (Exception e) {
                AppUtils.logErrorDefault$default(e, true, false, 2, null);
                ProgressView2 downloadView = (ProgressView2) getPresenter();
                if (downloadView != null) {
                    DialogHelper2.DialogPresets.show(downloadView, R.string.nointernet, null, 2, null);
                }
            }
        } else {
            ActivityBoundPresenter.showErrorStatic(this);
        }
    }

    /**
     * Called when the import did not succeed. If the file parses as a VerifyResponse with a
     * non-zero code and a non-blank message, that message is shown. A missing file, a parse
     * failure, code 0 or a blank message all fall back to the wrong-file message. In every case
     * the entry goes idle, the file is deleted and function1 receives i.
     */
    private final void verifyDownloadedFile(int i, String str, Function1 function1) {
        Object obj;
        File file = AppUtils.toFile(str);
        if (file.exists()) {
            try {
                String text = FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
                obj = AppUtils.getGson().fromJson(text, VerifyResponse.class);
            } catch (Exception e) {
                AppUtils.logErrorDefault$default(e, false, false, 2, null);
                obj = null;
            }
        } else {
            obj = null;
        }
        VerifyResponse verifyResponse;
        String message;
        if (obj != null && (verifyResponse = (VerifyResponse) obj).getCode() != 0 && (message = verifyResponse.getMessage()) != null && !StringsKt.isBlank(message)) {
            ProgressView2 downloadView = (ProgressView2) getPresenter();
            if (downloadView != null) {
                DialogHelper2.DialogPresets.showMessage(downloadView, 0, verifyResponse.getMessage(), 1, null);
            }
        } else {
            ProgressView2 downloadView2 = (ProgressView2) getPresenter();
            if (downloadView2 != null) {
                DialogHelper2.DialogPresets.showMessage(downloadView2, R.string.copy_file_wrong, null, 2, null);
            }
        }
        markItemIdle(i);
        file.delete();
        function1.invoke(Integer.valueOf(i));
    }

    /**
     * Success path: the entry becomes Downloaded, its word counter is reset, the file is deleted
     * and function1 receives i.
     */
    private final void clearDownloadedFile(int i, String str, Function1 function1) {
        markItemDownloaded(i);
        AppPreferences.INSTANCE.resetWordCounter(i);
        AppUtils.toFile(str).delete();
        function1.invoke(Integer.valueOf(i));
    }

    /**
     * Only status 1 counts as enabled; an index outside statuses throws.
     */
    private final boolean isItemEnabled(int i) {
        return this.statuses.get(i).intValue() == 1;
    }

    /**
     * Each mark method replaces item i with a converted copy and pushes the whole list to the
     * adapter.
     */
    private final void markItemDownloading(int i) {
        setItemAt(ItemStatusUpdater.toDownloading(this.items.get(i)), i);
    }

    private final void markItemIdle(int i) {
        setItemAt(ItemStatusUpdater.toIdle(this.items.get(i)), i);
    }

    private final void markItemDownloaded(int i) {
        setItemAt(ItemStatusUpdater.toDownloaded(this.items.get(i)), i);
    }

    private final void setItemAt(DownloadItem downloadItem, int i) {
        this.items.set(i, downloadItem);
        refreshAdapter();
    }

    /**
     * Builds six items by index, so statuses and the title array need at least six entries or
     * indexing throws. The result replaces items and is attached as a new adapter.
     */
    private final void initItems(Context context) {
        String[] stringArray = context.getResources().getStringArray(R.array.levels_list3);
        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        TypedArray obtainTypedArray = context.getResources().obtainTypedArray(R.array.levels_icon2);
        Intrinsics.checkNotNullExpressionValue(obtainTypedArray, "obtainTypedArray(...)");
        ArrayList arrayList = new ArrayList(6);
        int i = 0;
        while (i < 6) {
            DownloadItem createItem = createItem(i);
            String str = stringArray[i];
            Intrinsics.checkNotNullExpressionValue(str, "get(...)");
            createItem.setTitle(str);
            // Incrementing here, before the icon lookup, is what shifts the index: entry 0 gets
            // title 0 and icon 1, and entry 5 gets title 5 and icon 6.
            i++;
            // icons are read one index after the matching title
            createItem.setIconResId(obtainTypedArray.getResourceId(i, R.drawable.library_list4));
            arrayList.add(createItem);
        }
        this.items = arrayList;
        // Recycled only after the loop, because a recycled typed array must not be read again.
        obtainTypedArray.recycle();
        attachAdapter();
    }

    /**
     * Marks a download as running and shows the offline or the plain download option, chosen by
     * the restored download_translation flag.
     */
    private final void startDownloading() {
        this.isDownloading = true;
        if (this.downloadTranslation) {
            ProgressView2 downloadView = (ProgressView2) getPresenter();
            if (downloadView != null) {
                downloadView.showError(new IconStyle.OfflineDownloadOption());
            }
        } else {
            ProgressView2 downloadView2 = (ProgressView2) getPresenter();
            if (downloadView2 != null) {
                downloadView2.showError(new IconStyle.DownloadOption());
            }
        }
    }

    /**
     * notifyPaused and notifyIdle both clear isDownloading and differ only in the option they
     * show.
     */
    private final void notifyPaused() {
        this.isDownloading = false;
        ProgressView2 downloadView = (ProgressView2) getPresenter();
        if (downloadView != null) {
            downloadView.showError(new IconStyle.ReportOption());
        }
    }

    private final void notifyIdle() {
        this.isDownloading = false;
        ProgressView2 downloadView = (ProgressView2) getPresenter();
        if (downloadView != null) {
            downloadView.showError(new IconStyle.CheckOption());
        }
    }

    private final void refreshAdapter() {
        BooksDownloadAdapter downloadAdapter = this.adapter;
        if (downloadAdapter != null) {
            downloadAdapter.setItems(this.items);
        }
    }

    @Override
    public WeakReference<ProgressView2> getPresenterRef() {
        return this.viewRef;
    }

    /**
     * Failure callback for entry i. A resource id other than -1 is shown as a message, then the
     * entry goes idle and its local file is removed.
     */
    @Override
    public void onRangeChanged(int i, int i2) {
        if (i2 != -1) {
            ProgressView2 downloadView = (ProgressView2) getPresenter();
            if (downloadView != null) {
                DialogHelper2.DialogPresets.showMessage(downloadView, i2, null, 2, null);
            }
        }
        markItemIdle(i);
        deleteDownloadedFile(i);
    }

    /**
     * Returns false while nothing is downloading. During a download it hides the loading indicator
     * if a view exists and returns true either way.
     */
    @Override
    public boolean isAnswerSelected() {
        if (!this.isDownloading) {
            return false;
        }
        ProgressView2 downloadView = (ProgressView2) getPresenter();
        if (downloadView != null) {
            downloadView.hideLoading();
            return true;
        }
        return true;
    }

    /**
     * Imports the file for entry i on an IO thread using the key for number i + 1, and a
     * successful import also resets the stored flags for that number. The result is handled on the
     * main thread. Only a body whose data is exactly TRUE goes to clearDownloadedFile; false, a
     * null body, null data or any error goes to verifyDownloadedFile.
     */
    @Override
    public void onAction(final int i, final Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "doAfter");
        WeakReference<Context> weakReference = this.weakContext;
        if (weakReference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("weakContext");
            weakReference = null;
        }
        final Context context = weakReference.get();
        if (context != null) {
            final String filePath = BackupUris.INSTANCE.getDatabasePath(context, i + 1);
            Intrinsics.checkNotNullExpressionValue(Single.fromCallable(new Callable() {
                @Override
                public final EncryptedBody call() throws Exception {
                    String key = DatabaseKeyProvider.INSTANCE.getKey(context, i + 1);
                    boolean imported = WordDatabase.companion.importDatabase(filePath, key, i + 1);
                    if (imported) {
                        InfoStore.setFlagDefaults(InfoStore.INSTANCE, i + 1, null, 2, null);
                    }
                    return AppUtils.wrapEncryptedBody(imported);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                public final void handleResult(EncryptedBody encryptedBody) {
                    if (Intrinsics.areEqual((Boolean) (encryptedBody != null ? encryptedBody.getData() : null), Boolean.TRUE)) {
                        BooksDownloadPresenter.this.clearDownloadedFile(i, filePath, function1);
                    } else {
                        BooksDownloadPresenter.this.verifyDownloadedFile(i, filePath, function1);
                    }
                }

                @Override
                public void accept(Object o) {
                    handleResult((EncryptedBody) o);
                }
            }, new Consumer() {
                public final void handleError(Throwable th) {
                    Intrinsics.checkNotNullParameter(th, "error");
                    BooksDownloadPresenter.this.verifyDownloadedFile(i, filePath, function1);
                }

                @Override
                public void accept(Object o) {
                    handleError((Throwable) o);
                }
            }), "subscribe(...)");
        } else {
            ActivityBoundPresenter.showErrorStatic(this);
        }
    }

    @Override
    public void onSelected(int i) {
        ProgressView2 downloadView = (ProgressView2) getPresenter();
        if (downloadView != null) {
            DialogHelper2.DialogPresets.showMessage(downloadView, i, null, 2, null);
        }
    }

    /**
     * Order matters here. weakContext must be set before loadStatuses and initItems, and statuses
     * must be loaded before initItems and helper.setItems so the items and the helper see the same
     * values. A null activity leaves the context empty, so loadStatuses shows the generic error
     * and no items are built.
     */
    @Override
    public void attachActivity(FragmentActivity fragmentActivity) {
        this.weakContext = new WeakReference<>(fragmentActivity != null ? fragmentActivity.getApplicationContext() : null);
        AppPreferencesNonBackup.INSTANCE.setBillingStateChanged(true);
        this.helper.bindActivity(fragmentActivity);
        startDownloading();
        loadStatuses();
        if (fragmentActivity != null) {
            initItems(fragmentActivity);
        }
        ProgressView2 downloadView = (ProgressView2) getPresenter();
        if (downloadView != null) {
            downloadView.setLoading(true);
        }
        this.helper.setItems(this.statuses);
    }

    /**
     * Tap on entry i. An enabled entry starts a download through the helper unless one is already
     * running, in which case the tap is dropped. Any other entry shows the locked message.
     */
    @Override
    public void setButtonBackground(int i) {
        if (isItemEnabled(i)) {
            if (this.isDownloading) {
                return;
            }
            startDownloading();
            markItemDownloading(i);
            this.helper.setCount(i);
            return;
        }
        ProgressView2 downloadView = (ProgressView2) getPresenter();
        if (downloadView != null) {
            DialogHelper2.DialogPresets.showMessage(downloadView, R.string.item_locked, null, 2, null);
        }
    }

    /**
     * Clears the helper and reports the download as paused.
     */
    @Override
    public void resetView() {
        this.helper.clear();
        notifyPaused();
    }

    @Override
    public void restoreState(Bundle bundle) {
        // A null bundle selects the plain download option.
        this.downloadTranslation = bundle != null ? bundle.getBoolean("download_translation") : false;
    }

    /**
     * Paused if any item is still Downloading, otherwise idle; an empty list counts as idle.
     */
    @Override
    public void onDismiss() {
        boolean z;
        Iterator<DownloadItem> it = this.items.iterator();
        while (true) {
            if (it.hasNext()) {
                if (it.next() instanceof DownloadItem.Downloading) {
                    z = true;
                    break;
                }
            } else {
                z = false;
                break;
            }
        }
        if (z) {
            notifyPaused();
        } else {
            notifyIdle();
        }
    }
}
