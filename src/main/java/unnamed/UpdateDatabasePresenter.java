/*
 * Drives the screen that downloads and imports per-version word databases. startDatabaseUpdate
 * checks the network, login and account permission, builds an encrypted request payload, and
 * passes a download task to a controller that was created with this presenter as its listener.
 * When the download finishes, onCompleted imports the file on an IO thread. On the main thread it
 * then either records the version and notifies the view, or reads the file as a server reply and
 * shows its message. The success, failure and download-error paths each hide the progress
 * indicator through the shared view.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppSecurePreferences;
import com.dordario.ev.view.settings.update.UpdateDatabaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UpdateDatabasePresenter implements DownloadsListener {

    /**
     * Held weakly so the presenter does not keep the activity alive. downloadDatabase skips the
     * import when the reference has been cleared.
     */
    private final WeakReference activityRef;

    /**
     * Same activity as activityRef, but held strongly as the view that receives toasts, messages
     * and progress changes.
     */
    private UpdateDatabaseView progressView;

    /**
     * Created with this presenter as its DownloadsListener.
     */
    private DownloadTaskHost downloadController;

    public UpdateDatabasePresenter(UpdateDatabaseActivity activity) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activityRef = new WeakReference(activity);
        this.progressView = activity;
        this.downloadController = DownloadLibraryProvider.INSTANCE.create(this);
    }

    /**
     * Builds one VersionItem per title in the string array, with ids counting up from 1. Each
     * item's icon is read from the typed array at the item's id, and -1 is used when that entry
     * holds no resource.
     */
    private final List buildVersionList(FragmentActivity activity) {
        String[] titles = activity.getResources().getStringArray(2130903042);
        Intrinsics.checkNotNullExpressionValue(titles, "getStringArray(...)");
        TypedArray icons = activity.getResources().obtainTypedArray(2130903041);
        Intrinsics.checkNotNullExpressionValue(icons, "obtainTypedArray(...)");
        int size = titles.length;
        ArrayList list = new ArrayList(size);
        int id = 0;
        String[] items = titles;
        int length = titles.length;
        for (int position = 0; position < length; ++position) {
            String version = items[position];
            VersionItem entry = new VersionItem();
            entry.setId(++id);
            Intrinsics.checkNotNull(version);
            entry.setTitle(version);
            entry.setIconResId(icons.getResourceId(entry.getId(), -1));
            // The lock state comes from the stored level progress for the same id.
            entry.setLocked(AppPreferences.INSTANCE.isLevelIncomplete(entry.getId()));
            list.add(entry);
        }

        // The TypedArray must be recycled once the resource ids have been copied out.
        icons.recycle();
        return list;
    }

    /**
     * Returns the per-version permission values for the account's unlocked units. It returns null
     * when there are no units or the lookup throws; an exception is logged and shown as a toast,
     * while an empty list is silent.
     */
    private final List loadBackups(Context context) {
        try {
            List units = ContextExtensionsKt.getUnlockedUnits(context);
            if (!units.isEmpty()) {
                return PermissionHelper.INSTANCE.getPermissions(units);
            }
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, true, false, 2, null);
            this.progressView.showToast(2131951860);
        }

        return null;
    }

    private final UserProfile getSecurePreferences() {
        return AppSecurePreferences.INSTANCE.getUserInfo2();
    }

    /**
     * Handles a failed import by reading the downloaded file as a JSON LibraryInfo reply. A
     * nonzero status with a non-empty message shows that message. A missing file, unreadable JSON,
     * status 0 or blank message shows a generic toast. The file is deleted and progress hidden in
     * every case.
     */
    private final void restoreBackup(String path) {
        File backupFile = AppUtils.toFile(path);
        LibraryInfo backupInfo = null;
        if (backupFile.exists()) {

            try {
                String json = FilesKt.readText(backupFile, Charsets.UTF_8);
                backupInfo = (LibraryInfo) AppUtils.getGson().fromJson(json, LibraryInfo.class);
            } catch (Exception e) {
                // A parse failure leaves backupInfo null, so the generic toast is shown.
                AppUtils.logErrorDefault(e, false, false, 2, null);
            }
        }


        if (backupInfo != null &&
                backupInfo.getStatus() != 0 &&
                backupInfo.getMessage() != null &&
                !backupInfo.getMessage().isEmpty()) {
            this.progressView.showMessage(backupInfo.getMessage());
        } else {
            this.progressView.showToast(2131951914);
        }


        backupFile.delete();
        UpdateDatabaseView.Companion.setProgressVisible(this.progressView, false, 0, 2, null);
    }

    /**
     * Runs after a successful import. It resets the stored word counter for the version, deletes
     * the downloaded file, calls onRetryRequested on the view and hides progress.
     */
    private final void applyVersion(int version, String path) {
        AppPreferences.INSTANCE.resetWordCounter(version);

        AppUtils.toFile(path).delete();
        this.progressView.onRetryRequested();

        UpdateDatabaseView.Companion.setProgressVisible(this.progressView, false, 0, 2, null);
    }

    /**
     * backupNumber is the task id, which startDatabaseUpdate sets to the zero-based index, so the
     * version is backupNumber + 1. For example, task id 2 imports version 3 from the version-3
     * path with the version-3 key. A null id or a cleared activity does nothing, which leaves
     * progress shown.
     */
    private final void downloadDatabase(final Integer backupNumber) {
        if (backupNumber != null) {

            Context activityContext = (Context) this.activityRef.get();
            if (activityContext != null) {
                BackupUris primaryFileUris = BackupUris.INSTANCE;
                final String storagePath = primaryFileUris.getDatabasePath(activityContext, backupNumber + 1);
                // The key lookup and the import run on an IO thread, and the results arrive on the
                // main thread because both handlers touch the view.
                Intrinsics.checkNotNullExpressionValue(Single
                        .fromCallable(new Callable<EncryptedBody>() {
                            @Override
                            public final EncryptedBody call() throws Exception {
                                DatabaseKeyProvider.Companion provider = DatabaseKeyProvider.companion;
                                Intrinsics.checkNotNull(activityContext);

                                String keyNum = provider.getDatabaseKey(activityContext, backupNumber + 1);
                                return AppUtils.wrapEncryptedBody(WordDatabase.companion.importDatabase(storagePath, keyNum, backupNumber + 1));
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer() {
                            public final void onSuccess(EncryptedBody value) {
                                // Only a value equal to Boolean.TRUE counts as success. A null
                                // body, a null value or false all go to restoreBackup.
                                Boolean result = (Boolean) (value != null ? value.getValue() : null);
                                if (Intrinsics.areEqual(result, Boolean.TRUE)) {
                                    applyVersion(backupNumber, storagePath);
                                } else {
                                    restoreBackup(storagePath);
                                }
                            }

                            @Override
                            public void accept(Object value) {
                                onSuccess((EncryptedBody) value);
                            }
                        }, new Consumer() {
                            public final void onError(Throwable error) {
                                Intrinsics.checkNotNullParameter(error, "error");
                                // An exception during import is handled like a rejected import, so
                                // the file is read as a server reply.
                                restoreBackup(storagePath);
                            }

                            @Override
                            public void accept(Object value) {
                                onError((Throwable) value);
                            }
                        }), "subscribe(...)");
            }
        }
    }

    /**
     * Checks, in order, the network connection, a non-null index, login, and the account's
     * permission value at the index, showing a toast when the network, login or permission check
     * fails. A null index returns false with no toast. A null permission list returns false with
     * no further toast, though loadBackups may already have shown one.
     */
    private final boolean isVersionAvailable(Context context, Integer index) {
        boolean result = false;

        if (!ContextExtensionsKt.hasNetworkConnection(context)) {
            this.progressView.showToast(2131952407);

            return false;
        }
        if (index == null)
            return result;

        if (!AppSecurePreferences.INSTANCE.isLoggedIn()) {
            this.progressView.showToast(2131952747);
            return false;
        }

        List availableBackups = loadBackups(context);
        if (availableBackups == null) return false;

        // a zero entry marks a version the account may not download
        if (((Number) availableBackups.get(index)).intValue() == 0) {
            this.progressView.showToast(2131952479);
            return false;
        } else {
            result = true;
        }


        return result;
    }

    /**
     * Start, progress and cancel events are ignored. Only errors and completion update the view.
     */
    @Override
    public void onStart(TaskWrapper task) {
    }

    @Override
    public void onProgress(TaskWrapper task, long downloaded, long total) {
    }

    /**
     * A failed download shows a toast and hides progress without starting an import.
     */
    @Override
    public void onError(TaskWrapper task, DownloadError e) {
        Intrinsics.checkNotNullParameter(e, "e");
        this.progressView.showToast(2131951920);


        UpdateDatabaseView.Companion.setProgressVisible(this.progressView, false, 0, 2, null);
    }

    @Override
    public void onCancel(TaskWrapper task) {
    }

    /**
     * Rebuilds the list on every call, so the lock states reflect the current preferences.
     */
    public final VersionListAdapter createAdapter(UpdateDatabaseActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        List list = this.buildVersionList(activity);
        return new VersionListAdapter(list, activity);
    }

    /**
     * For version 3, the permission check reads entry 2, the file goes to the version-3 path, and
     * the task id is 2. onCompleted later hands that id to downloadDatabase.
     */
    public final void startDatabaseUpdate(FragmentActivity activity, int version) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // versions are numbered from 1, the backup list from 0
        int index = version - 1;
        if (this.isVersionAvailable(activity, index)) {
            BackupUris backupUris = BackupUris.INSTANCE;
            String path = backupUris.getDatabasePath(activity, version);
            SyncPayload payload = new SyncPayload();
            payload.setUserId(this.getSecurePreferences().getUserId());
            payload.setToken(this.getSecurePreferences().getToken());
            String device = this.getSecurePreferences().getDeviceId();
            // Falls back to the default device id when no device id is stored.
            payload.setDevice(device != null ? device : this.getSecurePreferences().getDefaultDeviceId());
            payload.setBook(version);

            // The encrypted payload yields the candidate URLs, and urlIndex 0 starts with the
            // first one.
            List urls = backupUris.getDownloadUrls(payload.toEncryptedJson());
            DownloadTaskData taskData = new DownloadTaskData();
            taskData.setId(index);
            taskData.setUrls(urls);
            taskData.setPath(path);
            taskData.setUrlIndex(0);
            TaskWrapper task = (TaskWrapper) this.downloadController.createTask(taskData);

            // Progress is shown before the task is handed over, so the view stays busy while the
            // download runs.
            this.progressView.setLoadingState(true, 2131952746);
            try {
                // Removes any existing entry for this task before prepareWrapper is called. A
                // failure here is logged and does not stop the new download.
                this.downloadController.removeWrapper(task);
            } catch (Exception e) {
                AppUtils.logErrorDefault(e, true, false, 2, null);
            }
            this.downloadController.prepareWrapper(task);
        }
    }

    public final void showConfirmDialog(FragmentActivity activity, Function0 callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The message is two string resources joined by a newline. The callback runs only if the
        // user presses the positive button.
        String message = activity.getString(2131952743) + "\n" + activity.getString(2131952744);
        DialogExtensionsKt.showStringMessageDialog(activity, 2131952600, message, new AlertWithCallback(callback));
    }

    public final void showErrorDialog(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Shows a titled message whose single button has no action.
        DialogExtensionsKt.showResourceMessageDialog(activity, 2131952217, 2131952601, AlertMessage.INSTANCE);
    }

    @Override
    public void onCompleted(TaskWrapper task) {
        // Switches the loading text to the import stage before the import begins.
        this.progressView.setLoadingState(true, 2131952225);
        // A null task passes a null id, and downloadDatabase then does nothing.
        this.downloadDatabase(task != null ? task.getItemId() : null);
    }
}
