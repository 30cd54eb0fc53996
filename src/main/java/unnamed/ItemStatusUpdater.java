/*
 * Builds a new DownloadItem in the target state (Downloading, Available or Downloaded) with the
 * same index as the given item, then copies the title and icon resource id from the given item,
 * which is only read.
 */
package unnamed;

import unnamed.BooksDownloadAdapter.DownloadItem;

/** Moves a row of the books download list to another state, keeping its title and picture. */
public final class ItemStatusUpdater {
    private ItemStatusUpdater() {
    }

    /**
     * Returns to as its own type T, so each public method returns its specific subtype without a
     * cast.
     */
    private static <T extends DownloadItem> T keep(DownloadItem from, T to) {
        to.setTitle(from.getTitle());
        to.setIconResId(from.getIconResId());
        return to;
    }

    public static DownloadItem.Downloading toDownloading(DownloadItem item) {
        return keep(item, new DownloadItem.Downloading(item.getIndex()));
    }

    public static DownloadItem.Available toIdle(DownloadItem item) {
        return keep(item, new DownloadItem.Available(item.getIndex()));
    }

    public static DownloadItem.Downloaded toDownloaded(DownloadItem item) {
        return keep(item, new DownloadItem.Downloaded(item.getIndex()));
    }
}
