package unnamed;

import android.net.Uri;

/**
 * The backup screen's presenter (BackupRestorePresenter2) under its own names; the defaults give
 * the names that the screen (BackupPresenter) and its rows (BackupSettingsPresenter) call.
 */
public interface BackupRestoreContract extends BackupPresenter, BackupSettingsPresenter {
    void onViewDestroyed();

    /** Offline backup: a folder first if none is chosen, then a note for the file's name. */
    void onBackupClicked();

    /** Offline restore: the list of backups in the chosen folder. */
    void onRestoreClicked();

    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /** Online backup: uploads the learning database. */
    void backupIntoDefaultDbLocation();

    void onBackupLocationSelected(Uri uri);

    String getLastBackupTime();

    void chooseBackupLocation();

    @Override
    default void onUriPicked(Uri uri) {
        onBackupLocationSelected(uri);
    }

    @Override
    default boolean handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        return onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    default String getOnlineBackupLabel() {
        return getLastBackupTime();
    }

    @Override
    default void onBackupPathClicked() {
        chooseBackupLocation();
    }

    @Override
    default void backupOnline() {
        backupIntoDefaultDbLocation();
    }

    @Override
    default void backupOffline() {
        onBackupClicked();
    }

    @Override
    default void restoreOffline() {
        onRestoreClicked();
    }
}
