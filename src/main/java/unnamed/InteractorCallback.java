package unnamed;

/** What ChooserInteractor reports to ChooserPresenter. */
public interface InteractorCallback {
    /** The Book 1 translation database is downloaded and can be imported. */
    void onBackupReady();

    /** The download failed; messageRes is the message to show (-1: none). */
    void onTaskFinished(int messageRes);
}
