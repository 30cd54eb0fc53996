/*
 * start works only after bindActivity has given it a live activity. It builds the request payload
 * from the stored user, turns it into the list of server URLs, and runs download on the io
 * scheduler. The result comes back on the main thread through report. download writes each answer
 * to a ".part" file beside the target and then renames it.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppSecurePreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the Book 1 database in the chosen translation language (AppSettings.translationLanguage,
 * sent in the request as translation_code) from the download servers to
 * BackupUris.getDatabasePath(ctx, 1), trying each server in turn. Whatever a server answers with
 * success is kept: a refusal is a small JSON message, which ChooserPresenter shows when the import
 * fails. Nothing is reported once the screen is gone.
 */
public final class ChooserInteractorImpl implements ChooserInteractor {
    private final WeakReference viewRef;
    private final InteractorCallback callback;
    /**
     * Starts empty, so start returns at once until bindActivity is called.
     */
    private WeakReference<FragmentActivity> activityRef = new WeakReference<>(null);

    public ChooserInteractorImpl(WeakReference viewRef, InteractorCallback callback) {
        this.viewRef = viewRef;
        this.callback = callback;
    }

    @Override
    public void bindActivity(WeakReference<FragmentActivity> activity) {
        this.activityRef = activity;
    }

    @Override
    public void start() {
        FragmentActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        Context context = activity.getApplicationContext();
        UserProfile user = AppSecurePreferences.instance.getUserInfo2();
        SyncPayload payload = new SyncPayload();
        payload.setUserId(user.getUserId());
        payload.setToken(user.getToken());
        // The device id is used when the profile has no device value.
        payload.setDevice(user.getDevice() != null ? user.getDevice() : user.getDeviceId());
        payload.setBook(1);
        payload.setTranslationMode(true);
        // The URLs are derived from the encrypted JSON of the payload, and download tries them in
        // the order of this list.
        List<String> urls = BackupUris.INSTANCE.getUris(payload.toEncryptedJson());
        File target = new File(BackupUris.INSTANCE.getDatabasePath(context, 1));
        Single.fromCallable(() -> download(urls, target))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::report, error -> {
                    // Errors that escape download's own catch are logged and reported as a failed
                    // download.
                    AppUtils.logErrorDefault(error, false, false, 2, null);
                    report(false);
                });
    }

    private void report(boolean downloaded) {
        // Once the view is gone, neither callback is called.
        if (viewRef.get() == null) {
            return;
        }
        if (downloaded) {
            callback.onBackupReady();
        } else {
            callback.onTaskFinished(R.string.translation_download_failed);
        }
    }

    private static boolean download(List<String> urls, File target) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(45, TimeUnit.SECONDS)
                .readTimeout(45, TimeUnit.SECONDS)
                .build();
        for (String url : urls) {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-success status or a missing body moves on to the next server.
                if (!response.isSuccessful() || response.body() == null) {
                    continue;
                }
                target.getParentFile().mkdirs();
                // Writing to a side file and renaming it means the target is only replaced once a
                // whole body has been read. If the rename fails, false is returned and no further
                // server is tried.
                File partial = new File(target.getPath() + ".part");
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(partial)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                return partial.renameTo(target);
            } catch (Exception e) {
                // A failure on one server is logged and the loop goes on to the next URL.
                AppUtils.logErrorDefault(e, false, false, 2, null);
            }
        }
        // Reached when the list is empty or every server failed.
        return false;
    }
}
