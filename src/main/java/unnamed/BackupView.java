package unnamed;

/**
 * The backup screen (BackupFragment) as its presenter (BackupRestorePresenter2) and the online
 * restore (LibraryDownloader, through LibraryCallback) see it. Those two name some calls
 * differently from the screen; the defaults map their names onto the screen's own.
 */
public interface BackupView extends DialogHelper2, LibraryCallback {
    void setAdapter(BackupSettingsAdapter adapter);

    /** progressId -1 keeps the current text. */
    void showProgress(boolean isLoading, int progressId);

    /** Opens the list of offline backups (BackupFilesFragment). */
    void showDialog();

    void showToast(int messageId);

    void showMessage(String message);

    void showErrorResource(int messageId);

    /** Opens the system's folder picker for the offline backups. */
    void launchExport();

    default void showRestoreOptions() {
        showDialog();
    }

    default void openBackupLocationPicker() {
        launchExport();
    }

    @Override
    default void showSuccess(int messageId) {
        showToast(messageId);
    }

    @Override
    default void showError(int messageId) {
        showErrorResource(messageId);
    }

    @Override
    default void showLoading(boolean loading, int textResId) {
        showProgress(loading, textResId);
    }

    /** A short note: code is a string resource, or -1 for message. */
    default void showStatus(int code, String message) {
        showInfo(code, message);
    }

    /** An error: code is a string resource, or -1 for message. */
    default void showStatusDialog(int code, String message) {
        showError(code, message);
    }

    final class Defaults {
        private Defaults() {
        }

        /** showProgress for callers that pass Kotlin's default mask (bit 2: progressId left out). */
        public static void showProgress(BackupView view, boolean isLoading, int progressId, int mask, Object marker) {
            view.showProgress(isLoading, (mask & 2) != 0 ? -1 : progressId);
        }
    }
}
