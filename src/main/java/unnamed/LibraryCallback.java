package unnamed;

/** The screen that follows an online restore (LibraryDownloader); a silent restore has none. */
public interface LibraryCallback {
    void showError(int textResId);

    void showMessage(String message);

    void showLoading(boolean loading, int textResId);

    /** The restore finished; textResId tells the outcome. */
    void showSuccess(int textResId);
}
