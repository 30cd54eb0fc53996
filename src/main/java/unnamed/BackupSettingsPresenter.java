package unnamed;

/** The rows of the backup screen (BackupSettingsAdapter): row 0 online, row 1 offline. */
public interface BackupSettingsPresenter {
    /** When the last online backup was made (the online row's description). */
    String getOnlineBackupLabel();

    /** The offline row's folder was tapped: choose another. */
    void onBackupPathClicked();

    void backupOnline();

    void backupOffline();

    void restoreOnline();

    void restoreOffline();
}
