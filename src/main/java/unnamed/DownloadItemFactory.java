package unnamed;


/**
 * Moves a pack item to another state: a new state object for the same pack (subtype and type),
 * keeping its progress and, where the state shows it, its subtitle.
 */
public final class DownloadItemFactory {
    private DownloadItemFactory() {
    }

    private static <T extends DownloadItem> T keep(DownloadItem from, T to) {
        to.setProgress(from.getProgress());
        to.setTitle(from.getTitle());
        return to;
    }

    public static DownloadItem.IdleState toIdle(DownloadItem item) {
        DownloadItem.IdleState idle = new DownloadItem.IdleState(item.getSubtype(), item.getType());
        idle.setProgress(item.getProgress());
        return idle;
    }

    public static DownloadItem.InQueueState toInQueue(DownloadItem item) {
        return keep(item, new DownloadItem.InQueueState(item.getSubtype(), item.getType()));
    }

    public static DownloadItem.DownloadingState toDownloading(DownloadItem item) {
        DownloadItem.DownloadingState downloading = new DownloadItem.DownloadingState(item.getSubtype(), item.getType());
        downloading.setProgress(item.getProgress());
        downloading.setTitle(item.getProgress().getProgressText());
        return downloading;
    }

    public static DownloadItem.PausedState toPaused(DownloadItem item) {
        return keep(item, new DownloadItem.PausedState(item.getSubtype(), item.getType()));
    }

    /**
     * An error state whose label is the given string resource.
     */
    public static DownloadItem.ErrorState createError(DownloadItem item, int statusRes) {
        DownloadItem.ErrorState error = keep(item, new DownloadItem.ErrorState(item.getSubtype(), item.getType()));
        error.setLabelRes(statusRes);
        return error;
    }

    /**
     * The downloaded archive is being unpacked into the pack folder.
     */
    public static DownloadItem.InstallingState toInstalling(DownloadItem item) {
        return keep(item, new DownloadItem.InstallingState(item.getSubtype(), item.getType()));
    }

    /**
     * The pack's files are being deleted.
     */
    public static DownloadItem.DeletingState toDeleting(DownloadItem item) {
        return keep(item, new DownloadItem.DeletingState(item.getSubtype(), item.getType()));
    }

    /**
     * The pack once its files are saved (unzipped): completed, whatever state it was queued in.
     */
    public static DownloadItem copyItem(DownloadItem item) {
        return keep(item, new DownloadItem.CompletedState(item.getSubtype(), item.getType()));
    }
}
