package unnamed;

/**
 * One tab of the downloads screen (sounds or pictures) as its DownloadsPresenter sees it.
 */
public interface DownloadsListView extends DialogHelper2 {
    void attachPresenter(DownloadsPresenter presenter);

    void showAdapter(DownloadAdapter adapter);

    /**
     * The pictures tab's list layout.
     */
    void setupPicturesList();

    /**
     * The sounds tab's list layout.
     */
    void setupDefaultList();
}
