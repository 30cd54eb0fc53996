/*
 * Lists the database backups kept under a document tree and handles restore, rename and delete for
 * each one. attachActivity starts refreshList, which copies each document to a temporary file off
 * the main thread, keeps the ones that contain card_table, and hands them to a new
 * BackupListAdapter that the presenter keeps for later row updates. Each item's popup menu opens a
 * dialog, and the dialog's callback class calls back through the static invoke methods. A restore
 * copies the chosen file, runs RestoreBackupTask on the io scheduler and shows the returned
 * message on the main thread. The view is held only weakly, so each use of it is null-checked.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.util.preferences.AppPreferences;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.StringCompanionObject;

public final class BackupRestorePresenter extends ActivityBoundPresenter implements BackupContract {

    public static final Companion companion = new Companion(null);

    /**
     * Handed out by getPresenterRef. Because the reference is weak, it does not keep the view
     * alive, which is why every getPresenter result is checked for null before use.
     */
    private final WeakReference viewRef;

    /**
     * Adapter from the most recent successful load. It stays null until showItems runs, so a
     * rename or delete before then changes the file but updates no row.
     */
    private BackupListAdapter adapter;

    public BackupRestorePresenter(WeakReference viewRef) {
        super();
        Intrinsics.checkNotNullParameter(viewRef, "viewWeakReference");
        this.viewRef = viewRef;
    }

    /**
     * These static accessors let the callback classes and the anonymous observers reach private
     * members. Each one only forwards its arguments.
     */
    public static final void invokeRenameItem(BackupRestorePresenter presenter, String newName, DocumentFile backupFile, int position) {
        presenter.renameItem(newName, backupFile, position);
    }

    public static final void invokeShowItems(BackupRestorePresenter presenter, List items) {
        presenter.showItems(items);
    }

    public static final List invokeLoadItems(BackupRestorePresenter presenter) {
        return presenter.loadItems();
    }

    public static final void invokeDeleteResult(BackupRestorePresenter presenter, int position, DocumentFile backupFile) {
        presenter.handleDeleteResult(position, backupFile);
    }

    public static final FragmentActivity invokeGetActivity(BackupRestorePresenter presenter) {
        return presenter.getActivity();
    }

    public static final LoadingView invokeGetView(BackupRestorePresenter presenter) {
        return (LoadingView) presenter.getPresenter();
    }

    public static final void invokeShowEmpty(BackupRestorePresenter presenter) {
        presenter.hideProgressOrEmpty();
    }

    public static final void invokeRestore(BackupRestorePresenter presenter, DocumentFile backupFile, ResetOptions restoreOptions) {
        presenter.restoreFromFile(backupFile, restoreOptions);
    }

    /**
     * Builds the new file name from a fixed prefix of the current name. A name of exactly 17
     * characters is kept whole and gets "-" plus the new name. Any other name keeps its first 18
     * characters, followed by the new name. Any exception is logged rather than thrown.
     */
    private final void renameItem(String newName, DocumentFile backupFile, int position) {
        if (backupFile == null) {
            return;
        }
        try {
            String currentName = backupFile.getName();
            Intrinsics.checkNotNull(currentName);
            String formattedName;
            // Worked example: renaming "abcdefghijklmnopq" (17 characters) or
            // "abcdefghijklmnopq-old" (first 18 characters "abcdefghijklmnopq-") to "work" gives
            // "abcdefghijklmnopq-work" in both cases.
            if (currentName.length() == 17) {
                StringCompanionObject formatter = StringCompanionObject.INSTANCE;
                Locale locale = Locale.ENGLISH;
                String originalName = backupFile.getName();
                Intrinsics.checkNotNull(originalName);
                String prefix = originalName.substring(0, 17);
                Intrinsics.checkNotNullExpressionValue(prefix, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                formattedName = String.format(locale, prefix + "-%s", Arrays.copyOf(new Object[]{newName}, 1));
                Intrinsics.checkNotNullExpressionValue(formattedName, "format(locale, format, *args)");
            } else {
                StringCompanionObject formatter = StringCompanionObject.INSTANCE;
                Locale locale = Locale.ENGLISH;
                String originalName = backupFile.getName();
                Intrinsics.checkNotNull(originalName);
                String prefix = originalName.substring(0, 18);
                Intrinsics.checkNotNullExpressionValue(prefix, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                formattedName = String.format(locale, prefix + "%s", Arrays.copyOf(new Object[]{newName}, 1));
                Intrinsics.checkNotNullExpressionValue(formattedName, "format(locale, format, *args)");
            }
            // The row is updated only when renameTo reports success, and it shows the bare new
            // name rather than the full file name.
            if (backupFile.renameTo(formattedName)) {
                BackupListAdapter currentAdapter = adapter;
                if (currentAdapter != null) {
                    currentAdapter.updateItemName(position, newName);
                }
            }
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, true, false, 2, null);
        }
    }

    /**
     * Copies a document's bytes into a new temporary .db file so the database helpers can open it
     * by path. Each caller deletes the returned file after use.
     */
    private final File copyUriToTempFile(DocumentFile backupFile) {
        try {
            File tempFile = File.createTempFile("temp", ".db");
            Intrinsics.checkNotNull(tempFile);
            try (FileOutputStream stream = new FileOutputStream(tempFile)) {
                Context context = getActivity();
                // With no attached activity, or a stream that cannot be opened, nothing is copied
                // and an empty temporary file is returned.
                ContentResolver contentResolver = context != null ? context.getContentResolver() : null;
                InputStream inputStream = contentResolver != null ? contentResolver.openInputStream(backupFile.getUri()) : null;
                if (inputStream != null) {
                    try (InputStream in = inputStream) {
                        ByteStreamsKt.copyTo(in, stream, 8192);
                    }
                }
            } catch (Throwable e) {
                // A failed copy removes the partial file before the error propagates to the
                // caller.
                tempFile.delete();
                throw e;
            }
            return tempFile;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Sets a new adapter over the loaded items on the view and stores it in the field, so later
     * rename and delete calls update these same rows.
     */
    private final void showItems(List items) {
        BackupListAdapter listAdapter = new BackupListAdapter(items, this);
        LoadingView view = (LoadingView) getPresenter();
        if (view != null) {
            view.setViewState(listAdapter);
        }
        adapter = listAdapter;
        LoadingView view2 = (LoadingView) getPresenter();
        if (view2 != null) {
            view2.setLoading(false);
        }
    }

    /**
     * Runs on the io thread, called from refreshList. Each document in the backup tree is copied
     * to a temporary file and kept only if it holds card_table. Positions count accepted files
     * only: for documents A (valid), B (not a backup) and C (valid), A gets 0 and C gets 1.
     * Returns an empty list when no activity is attached or the tree has no files.
     */
    private final List loadItems() {
        List list = new ArrayList();
        Context context = getActivity();
        if (context != null) {
            DocumentFile rootFile = DocumentFile.fromTreeUri(context, Uri.parse(BackupUris.getBackupUri()));
            DocumentFile[] backupFiles = rootFile != null ? rootFile.listFiles() : null;
            if (backupFiles != null && backupFiles.length != 0) {
                Iterator iterator = ArrayIteratorKt.iterator(backupFiles);
                int index = 0;
                while (iterator.hasNext()) {
                    DocumentFile backupFile = (DocumentFile) iterator.next();
                    Intrinsics.checkNotNull(backupFile);
                    File file = copyUriToTempFile(backupFile);
                    LearningDbMapper mapper = LearningDbMapper.INSTANCE;
                    String absolutePath = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                    if (mapper.tableExists(absolutePath, "card_table")) {
                        String name = backupFile.getName();
                        BackupItem item = new BackupItem();
                        item.setPosition(index);
                        item.setBackupFile(backupFile);
                        // This one string becomes the description of every item, and also the name
                        // of any item whose document has no name.
                        String label = context.getString(2131951746);
                        Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                        if (name == null) name = label;
                        item.setName(name);
                        item.setDescription(label);
                        list.add(item);
                        index++;
                    }
                    // The temporary copy is deleted whether or not the file was accepted.
                    file.delete();
                }
            }
        }
        return list;
    }

    /**
     * Shows progress, then runs loadItems on Schedulers.io because it does file I/O, and handles
     * the result on the Android main thread, where the view is updated.
     */
    private final void refreshList() {
        LoadingView view = (LoadingView) getPresenter();
        if (view != null) {
            view.showProgress(true, 2131951748);
        }
        Intrinsics.checkNotNullExpressionValue(Observable.fromCallable(new Callable() {
            @Override
            public final EncryptedBody call() {
                List items = BackupRestorePresenter.invokeLoadItems(BackupRestorePresenter.this);
                return AppUtils.wrapEncryptedBody(items);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                onResult((EncryptedBody) o);
            }

            public final void onResult(EncryptedBody body) {
                // Null data is treated as a load failure and gives an error dialog plus the empty
                // state. An empty list gives only the empty state.
                List list = (List) (body != null ? body.getData() : null);
                if (list != null) {
                    if (list.isEmpty()) {
                        BackupRestorePresenter.invokeShowEmpty(BackupRestorePresenter.this);
                    } else {
                        BackupRestorePresenter.invokeShowItems(BackupRestorePresenter.this, list);
                    }
                } else {
                    LoadingView view = BackupRestorePresenter.invokeGetView(BackupRestorePresenter.this);
                    if (view != null) {
                        DialogPresets.showError(view, 2131951749, (Function1)null, 2, (Object)null);
                    }
                    BackupRestorePresenter.invokeShowEmpty(BackupRestorePresenter.this);
                }
                // Loading is switched off after every result. The Kotlin default-arguments helper
                // supplies setLoading's second argument.
                LoadingView view = BackupRestorePresenter.invokeGetView(BackupRestorePresenter.this);
                if (view != null) {
                    LoadingView.DefaultImpls.setLoading$default(view, false, 0, 2, null);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                onError((Throwable) o);
            }

            // An error only stops the loading indicator and shows no message.
            public final void onError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "error");
                LoadingView view = BackupRestorePresenter.invokeGetView(BackupRestorePresenter.this);
                if (view != null) {
                    LoadingView.DefaultImpls.setLoading$default(view, false, 0, 2, null);
                }
            }
        }), "subscribe(...)");
    }

    /**
     * Deletes the document and, on success, removes its row. If that leaves the adapter empty, the
     * view gets setLoading(true), the same call used for the empty state. A null file or a failed
     * delete shows an error dialog and leaves the list unchanged.
     */
    private final void handleDeleteResult(int position, DocumentFile backupFile) {
        if (backupFile != null && backupFile.delete()) {
            BackupListAdapter currentAdapter = adapter;
            if (currentAdapter != null) {
                currentAdapter.removeItem(position);
            }
            BaseAdapter baseAdapter = adapter;
            if (baseAdapter != null && baseAdapter.getItemCount() == 0) {
                LoadingView view = (LoadingView) getPresenter();
                if (view != null) {
                    view.setLoading(true);
                }
            }
            LoadingView view = (LoadingView) getPresenter();
            if (view != null) {
                DialogPresets.showSuccess(view, 2131951735, (Function1)null, 2, (Object)null);
            }
        } else {
            LoadingView view = (LoadingView) getPresenter();
            if (view != null) {
                DialogPresets.showError(view, 2131951736, (Function1)null, 2, (Object)null);
            }
        }
    }

    /**
     * Dispatches a popup selection by the id passed to addItem in showItemMenu. 20 asks for delete
     * confirmation, 21 opens the rename dialog prefilled with the item's name, and 22 opens the
     * reset dialog, whose chosen options start a restore. Other ids do nothing.
     */
    private static final void onItemMenuSelected(BackupRestorePresenter presenter, FragmentActivity activity, BackupItem item, TextStyleBuilder2 menuItem) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$ctx");
        Intrinsics.checkNotNullParameter(item, "$item");
        switch (menuItem.getTextSize()) {
            case 20:
                LoadingView view = (LoadingView) presenter.getPresenter();
                if (view != null) {
                    view.showConfirm(2131951936, 2131951734, new DeleteConfirmDialog(presenter, item));
                }
                break;
            case 21:
                ConfirmDialogs.INSTANCE.showRenameDialog(activity, item.getName(), new RenameBackupCallback(presenter, item));
                break;
            case 22:
                ResetDialogs.INSTANCE.showResetDialog(activity, false, -1, new ResetOptionsCallback(presenter, item));
                break;
        }
    }

    /**
     * Used for the empty state, both after an empty load and through invokeShowEmpty; it passes
     * true to setLoading.
     */
    private final void hideProgressOrEmpty() {
        LoadingView view = (LoadingView) getPresenter();
        if (view != null) {
            view.setLoading(true);
        }
    }

    /**
     * The copy runs on the calling thread before the restore is scheduled. If there is no file or
     * the copy throws, an error dialog is shown, loading stops and no task is scheduled.
     */
    private final void restoreFromFile(DocumentFile backupFile, ResetOptions restoreOptions) {
        LoadingView view = (LoadingView) getPresenter();
        if (view != null) {
            view.showProgress(true, 2131951764);
        }
        File file = null;
        try {
            file = backupFile != null ? copyUriToTempFile(backupFile) : null;
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, true, false, 2, null);
        }
        if (file == null) {
            LoadingView view2 = (LoadingView) getPresenter();
            if (view2 != null) {
                DialogPresets.showError(view2, 2131951763, (Function1)null, 2, (Object)null);
            }
            LoadingView view3 = (LoadingView) getPresenter();
            if (view3 != null) {
                LoadingView.DefaultImpls.setLoading$default(view3, false, 0, 2, null);
            }
            return;
        }
        File tempFile = file;
        // RestoreBackupTask runs on the io scheduler and returns a message id. Both the result
        // handler and the error handler delete the temporary copy.
        Intrinsics.checkNotNullExpressionValue(Observable.fromCallable(new RestoreBackupTask(file, this, restoreOptions)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                onResult((EncryptedBody) o);
            }

            public final void onResult(EncryptedBody body) {
                Integer messageRes = (Integer) (body != null ? body.getData() : null);
                // Only the success id counts as success; before the success dialog it also sets
                // the last learned word id to -1. Any other id is shown as an error, and a null
                // result shows no dialog.
                if (messageRes == null || messageRes.intValue() != 2131951741) {
                    if (messageRes != null) {
                        LoadingView view = BackupRestorePresenter.invokeGetView(BackupRestorePresenter.this);
                        if (view != null) {
                            DialogPresets.showError(view, (int) messageRes, (Function1)null, 2, (Object)null);
                        }
                    }
                } else {
                    AppPreferences.INSTANCE.setLastLearnedWordUniqueID(-1);
                    LoadingView view = BackupRestorePresenter.invokeGetView(BackupRestorePresenter.this);
                    if (view != null) {
                        DialogPresets.showSuccess(view, (int) messageRes, (Function1)null, 2, (Object)null);
                    }
                }
                LoadingView view = BackupRestorePresenter.invokeGetView(BackupRestorePresenter.this);
                if (view != null) {
                    LoadingView.DefaultImpls.setLoading$default(view, false, 0, 2, null);
                }
                tempFile.delete();
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                onError((Throwable) o);
            }

            public final void onError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "error");
                LoadingView view = BackupRestorePresenter.invokeGetView(BackupRestorePresenter.this);
                if (view != null) {
                    DialogPresets.showError(view, 2131951763, (Function1)null, 2, (Object)null);
                }
                LoadingView view2 = BackupRestorePresenter.invokeGetView(BackupRestorePresenter.this);
                if (view2 != null) {
                    LoadingView.DefaultImpls.setLoading$default(view2, false, 0, 2, null);
                }
                tempFile.delete();
            }
        }), "subscribe(...)");
    }

    @Override
    public WeakReference getPresenterRef() {
        return viewRef;
    }

    /**
     * Handles only request code 103, returning true for it and false for any other code. A grant
     * needs a non-empty result whose first entry is 0, which is PackageManager.PERMISSION_GRANTED;
     * the XOR turns "is empty" into "is not empty". For example, {0} shows success and reloads the
     * list, while {} or {-1} shows an error.
     */
    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        if (requestCode == 103) {
            if (((grantResults.length == 0 ? 1 : 0) ^ 1) != 0 && grantResults[0] == 0) {
                LoadingView view = (LoadingView) getPresenter();
                if (view != null) {
                    DialogPresets.showSuccess(view, 2131952456, (Function1)null, 2, (Object)null);
                }
                refreshList();
            } else {
                LoadingView view = (LoadingView) getPresenter();
                if (view != null) {
                    DialogPresets.showError(view, 2131952452, (Function1)null, 2, (Object)null);
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reloads only after super.attachActivity, because loadItems needs getActivity to return the
     * activity; without one it yields an empty list.
     */
    @Override
    public void attachActivity(FragmentActivity activity) {
        super.attachActivity(activity);
        refreshList();
    }

    /**
     * Builds the per-row popup with restore, rename and delete entries, whose ids 22, 21 and 20
     * are what onItemMenuSelected switches on. Nothing is shown if no activity is attached.
     */
    @Override
    public void showItemMenu(BackupItem item, View itemView) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            PopupMenuBuilder menu = new PopupMenuBuilder(activity);
            BackupRestorePresenter presenter = this;
            menu.setOnItemSelectedListener(menuItem -> onItemMenuSelected(presenter, activity, item, menuItem));
            menu.addItem(22, 2131951762).setFont(GoogleMaterial.Icon.gmd_restore);
            menu.addItem(21, 2131952009).setFont(GoogleMaterial.Icon.gmd_edit);
            menu.addItem(20, 2131951936).setFont(GoogleMaterial.Icon.gmd_delete);
            menu.show(itemView);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
