/*
 * Downloads a library file set and then imports it, reporting each step to a weakly held
 * LibraryCallback. attach stores the context and callback and creates the download host. download
 * checks the preconditions and starts a task at the saved index. The host's listener then drives
 * onItemInserted, onItemRemoved and onPositionChanged. A successful download runs CardTableLoader
 * on the io scheduler and handles its int result on the main thread. Every user-visible report
 * goes through four helpers, which do nothing when isSilent is set or the callback has been
 * collected.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.util.preferences.AppSecurePreferences;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class LibraryDownloader implements LibraryLoader, ValueListener {
    /**
     * Set only by attach; the download path reads it only after checkPreconditions has seen a
     * context, which exists only after attach.
     */
    private DownloadTaskHost downloadLibrary;
    /**
     * Position at which the next download resumes, stored by onPositionChanged and read back
     * through getCount.
     */
    private int index;
    /**
     * Weak references keep this object from holding the context or callback alive. They start
     * empty, so the getters return null before attach.
     */
    private WeakReference<Context> contextRef;
    private WeakReference<LibraryCallback> callbackRef;
    private final boolean isSilent;

    public LibraryDownloader(boolean isSilent) {
        this.isSilent = isSilent;
        this.contextRef = new WeakReference<>(null);
        this.callbackRef = new WeakReference<>(null);
    }

    private final Context getContext() {
        return this.contextRef.get();
    }

    private final LibraryCallback getCallback() {
        return this.callbackRef.get();
    }

    /**
     * Prefers a server message from the JSON in the file: it is shown only when the parsed status
     * is non-zero and the message is not blank. Otherwise the given code is shown, or 2131951756
     * when that code is null. A parse failure is logged and falls through to the code. The file is
     * deleted in every case.
     */
    private final void loadLibrary(String path, Integer body) {
        File file = AppUtils.toFile(path);
        LibraryInfo info = null;
        if (file.exists()) {
            try {
                String json = FilesKt.readText(file, Charsets.UTF_8);
                info = (LibraryInfo) AppUtils.getGson().fromJson(json, LibraryInfo.class);
            } catch (Exception e) {
                AppUtils.logErrorDefault(e, false, false, 2, null);
            }
        }
        if (info != null && info.getStatus() != 0 && info.getMessage() != null && !StringsKt.isBlank(info.getMessage())) {
            showMessage(info.getMessage());
        } else if (body != null) {
            showError(body.intValue());
        } else {
            showError(2131951756);
        }
        file.delete();
    }

    /**
     * Without a context it reports 2131951860 instead. Any exception thrown while setting up the
     * subscription is logged rather than propagated.
     */
    private final void startDownload() {
        try {
            Context context = getContext();
            if (context != null) {
                setLoading(true, 2131951764);
                BackupUris backupUris = BackupUris.INSTANCE;
                String library = backupUris.getLibraryPath(context);
                CardTableLoader cardTableLoader = new CardTableLoader(library, context);
                // The loader runs on the io scheduler and its result is handled on the main
                // thread. The returned disposable is only null-checked, not kept.
                Intrinsics.checkNotNullExpressionValue(Single.fromCallable(cardTableLoader).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                    public final void onResult(EncryptedBody body) {
                        Integer status = (Integer) (body != null ? body.getBody() : null);
                        LibraryDownloader.this.setLoading(false, -1);
                        // Only 2131951759 counts as success. Any other code, or a null body, goes
                        // to loadLibrary, which may replace it with a message from the file.
                        if (status == null || status.intValue() != 2131951759) {
                            LibraryDownloader.this.loadLibrary(library, status);
                            return;
                        }
                        // On success the user-database-changed flag is cleared and the last
                        // learned word id is set to -1 before unlock stats are sent and success is
                        // reported.
                        AppPreferencesNonBackup appPreferencesNonBackup = AppPreferencesNonBackup.instance;
                        appPreferencesNonBackup.setUserDatabaseChanged(false);
                        AppPreferences.INSTANCE.setLastLearnedWordUniqueID(-1);
                        Context context = LibraryDownloader.this.getContext();
                        if (context != null) {
                            ContextExtensionsKt.sendUnlockStats(context);
                        }
                        LibraryDownloader.this.showProgress(status.intValue());
                    }

                    @Override
                    public void accept(Object o) {
                        onResult((EncryptedBody) o);
                    }
                }, new Consumer() {
                    public final void onError(Throwable error) {
                        Intrinsics.checkNotNullParameter(error, "error");
                        LibraryDownloader.this.setLoading(false, -1);
                        // A failed import passes a null code, so loadLibrary falls back to
                        // 2131951756 unless the file carries a message.
                        LibraryDownloader.this.loadLibrary(library, null);
                    }

                    @Override
                    public void accept(Object o) {
                        onError((Throwable) o);
                    }
                }), "subscribe(...)");
                return;
            }
            showError(2131951860);
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, true, false, 2, null);
        }
    }

    /**
     * Checks run in order and stop at the first failure: no context or no network gives
     * 2131952407, not logged in gives 2131951757, and no purchases gives 2131951758.
     */
    private final boolean checkPreconditions() {
        Context context = getContext();
        if (context != null && ContextExtensionsKt.hasNetworkConnection(context)) {
            AppSecurePreferences preferences = AppSecurePreferences.instance;
            if (preferences.isLoggedIn()) {
                if (preferences.hasPurchases()) {
                    return true;
                }
                showError(2131951758);
                return false;
            }
            showError(2131951757);
            return false;
        }
        showError(2131952407);
        return false;
    }

    private final void showError(int textResId) {
        if (!this.isSilent) {
            LibraryCallback callback = getCallback();
            if (callback != null) {
                callback.showError(textResId);
            }
        }
    }

    private final void showMessage(String msg) {
        if (!this.isSilent) {
            LibraryCallback callback = getCallback();
            if (callback != null) {
                callback.showMessage(msg);
            }
        }
    }

    private final void setLoading(boolean isLoading, int resId) {
        if (!this.isSilent) {
            LibraryCallback callback = getCallback();
            if (callback != null) {
                callback.showLoading(isLoading, resId);
            }
        }
    }

    private final void showProgress(int progress) {
        if (!this.isSilent) {
            LibraryCallback callback = getCallback();
            if (callback != null) {
                callback.showSuccess(progress);
            }
        }
    }

    @Override
    public void onPositionChanged(int position) {
        this.index = position;
    }

    @Override
    public void onItemInserted(Integer num) {
        // The loading indicator is ended before the import starts. A null value only ends loading
        // and starts nothing.
        setLoading(false, -1);
        if (num != null) {
            startDownload();
        }
    }

    @Override
    public void onItemRemoved(Integer num) {
        // A non-null value is reported as failure 2131951755, and a null value only ends loading.
        setLoading(false, -1);
        if (num != null) {
            showError(2131951755);
        }
    }

    @Override
    public int getCount() {
        return this.index;
    }

    @Override
    public void download() {
        Context context;
        if (checkPreconditions() && (context = getContext()) != null) {
            BackupUris backupUris = BackupUris.INSTANCE;
            String path = backupUris.getLibraryPath(context);
            LibraryRequest request = new LibraryRequest();
            request.setUserId(AppSecurePreferences.instance.getUserInfo2().getUserId());
            List files = backupUris.getLibraryFiles(request.build());
            // A saved index at or past the end of the list restarts from 0; for example, with 3
            // files and index 3 the task starts at 0.
            if (getCount() >= files.size()) {
                onPositionChanged(0);
            }
            DownloadTaskData data = new DownloadTaskData();
            data.setId(1001);
            data.setUrls(files);
            data.setPath(path);
            data.setIndex(getCount());
            DownloadTaskHost downloadTaskHost = downloadLibrary;
            if (downloadTaskHost == null) {
                Intrinsics.throwUninitializedPropertyAccessException("downloadLibrary");
                downloadTaskHost = null;
            }
            TaskWrapper task = (TaskWrapper) downloadTaskHost.createTask(data);
            setLoading(true, 2131951760);
            // The listener is added only after execute succeeds; a failing execute returns before
            // that point.
            try {
                DownloadTaskHost downloadTaskHost2 = this.downloadLibrary;
                if (downloadTaskHost2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("downloadLibrary");
                    downloadTaskHost2 = null;
                }
                downloadTaskHost2.execute(task);
            } catch (Exception e) {
                // A failed execute is logged, ends the loading indicator and reports a failed download.
                AppUtils.logErrorDefault(e, true, false, 2, null);
                setLoading(false, -1);
                showError(2131951755);
                return;
            }
            DownloadTaskHost downloadTaskHost3 = this.downloadLibrary;
            if (downloadTaskHost3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("downloadLibrary");
                downloadTaskHost3 = null;
            }
            TaskWrapper listenedTask = (TaskWrapper) downloadTaskHost3.addListener(task);
        }
    }

    @Override
    public void attach(Context context, LibraryCallback callback) {
        this.contextRef = new WeakReference<>(context);
        this.callbackRef = new WeakReference<>(callback);
        // Each attach replaces both references and creates a new host bound to this object through
        // LibraryDownloadListener.
        this.downloadLibrary = DownloadLibraryProvider.INSTANCE.create(new LibraryDownloadListener(this));
    }
}
