package unnamed;

/**
 * Events of a download, delivered on the main thread for the task they concern.
 */
public interface DownloadsListener {
    void onStart(TaskWrapper task);

    void onProgress(TaskWrapper task, long downloaded, long total);

    /**
     * The download stopped on an error (no connection, HTTP error status, storage...).
     */
    void onError(TaskWrapper task, DownloadError error);

    /**
     * The download was cancelled (paused); its breakpoint stays, so it can be resumed.
     */
    void onCancel(TaskWrapper task);

    /**
     * The whole file is on disk.
     */
    void onCompleted(TaskWrapper task);
}
