package unnamed;

/**
 * Passes the download of the online backup to LibraryDownloader: a finished file is imported, a
 * failed one is reported, and the URL index is kept so the next try goes on from it.
 */
final class LibraryDownloadListener implements DownloadsListener {
    private final ValueListener downloader;

    LibraryDownloadListener(ValueListener downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onStart(TaskWrapper task) {
    }

    @Override
    public void onProgress(TaskWrapper task, long downloaded, long total) {
    }

    @Override
    public void onError(TaskWrapper task, DownloadError error) {
        downloader.onPositionChanged(downloader.getCount() + 1);
        downloader.onItemRemoved(task.getItemId());
    }

    @Override
    public void onCancel(TaskWrapper task) {
        downloader.onItemRemoved(null);
    }

    @Override
    public void onCompleted(TaskWrapper task) {
        downloader.onItemInserted(task.getItemId());
    }
}
