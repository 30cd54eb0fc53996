package unnamed;

/**
 * The presenter of one downloads tab, as its rows and the downloads screen use it.
 */
public interface DownloadsPresenterContract {
    /**
     * A new state of one of the tab's packs.
     */
    void onItemAdded(DownloadItem item);

    /**
     * Long press on a row; true when it was handled.
     */
    boolean isItemChecked(DownloadItem item);

    /**
     * Tap on a row.
     */
    void onItemSelected(DownloadItem item);

    /**
     * The "download all" button of the tab.
     */
    void onRefresh();
}
