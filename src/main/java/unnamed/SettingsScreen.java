package unnamed;

/**
 * The settings screen (PreferencesFragment) as SettingsPresenter drives it: the three lists, a
 * progress overlay and the screens and system pages that rows and menu items open.
 */
public interface SettingsScreen extends DialogHelper2 {
    void setGeneralAdapter(PreferenceListAdapter adapter);

    void setMethodAdapter(PreferenceListAdapter adapter);

    void setOtherAdapter(PreferenceListAdapter adapter);

    /** progressId is the text's string resource; -1 keeps the current text. */
    void showProgress(boolean isLoading, int progressId);

    /** Asks for POST_NOTIFICATIONS with request code 115 (Android 13 and later). */
    void requestNotificationPermission();

    /** The system page of this app (where its data can be cleared). */
    void openAppSettings();

    void openDatabaseUpdate();

    void openBilling();

    void openBackup();

    /** Opens the translation language chooser. */
    void showDialog();

    void openStatistics();
}
