package unnamed;

/**
 * The database-update screen as its presenter sees it: a loading state with a message, toasts,
 * a reload of the list, and the choice of a level.
 */
public interface UpdateDatabaseView {
    void setLoadingState(boolean enabled, int message);

    void showToast(int message);

    void showMessage(String message);

    /**
     * The list has to be built again (after an import).
     */
    void onRetryRequested();

    void onItemSelected(VersionItem itemModel);

    /**
     * Default-argument form of setLoadingState: bit 2 of mask leaves the message at the
     * "updating" text.
     */
    final class Companion {
        private Companion() {
        }

        public static void setProgressVisible(UpdateDatabaseView view, boolean enabled, int message, int mask, Object marker) {
            if ((mask & 2) != 0) {
                message = 2131951856;
            }
            view.setLoadingState(enabled, message);
        }
    }
}
