/*
 * Imports a temporary backup copy on a background thread and reports the outcome as a message
 * resource id wrapped in an EncryptedBody. The presenter reads that Integer on the main thread:
 * the success id shows a success dialog, any other id an error dialog, and null no dialog.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;

import java.io.File;
import java.util.concurrent.Callable;

public final class RestoreBackupTask implements Callable {
    final File file;
    final BackupRestorePresenter presenter;
    final ResetOptions options;

    public RestoreBackupTask(final File file, final BackupRestorePresenter presenter, final ResetOptions options) {
        this.file = file;
        this.presenter = presenter;
        this.options = options;
    }

    @Override
    public final EncryptedBody call() {
        final LearningDbMapper mapper = LearningDbMapper.INSTANCE;
        final String path = file.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        Integer messageRes;
        // A file without card_table is rejected before any database is opened, with a message id
        // of its own.
        if (mapper.tableExists(path, "card_table")) {
            FragmentActivity activity = BackupRestorePresenter.invokeGetActivity(presenter);
            if (activity != null) {
                PerfEventDao dao = AppDatabase.INSTANCE.getDatabase(activity);
                String path1 = file.getPath();
                Intrinsics.checkNotNullExpressionValue(path1, "getPath(...)");
                int resId;
                // upsertSession imports from the file at this path using the chosen reset options.
                // Only when it returns true are the changed-database flag set, remaining words
                // refreshed and unlock stats sent.
                if (dao.upsertSession(path1, options)) {
                    AppPreferencesNonBackup.instance.setUserDatabaseChanged(true);
                    AppPreferences.INSTANCE.refreshRemainingWords();
                    FragmentActivity activity1 = BackupRestorePresenter.invokeGetActivity(presenter);
                    if (activity1 != null) {
                        ContextExtensionsKt.sendUnlockStats(activity1);
                    }
                    resId = 2131951741;
                } else {
                    // This is the same id the presenter shows when the temporary copy cannot be
                    // made.
                    resId = 2131951763;
                }
                messageRes = resId;
            } else {
                // With no attached activity no database can be opened, so the result is null and
                // no dialog follows.
                messageRes = null;
            }
        } else {
            messageRes = 2131951739;
        }
        return AppUtils.wrapEncryptedBody(messageRes);
    }
}
