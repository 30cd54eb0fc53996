package unnamed;

/**
 * How far a pack download is: bytes so far and the expected total.
 */
public final class DownloadProgress {
    private long downloaded;
    private long totalSize;

    public DownloadProgress() {
    }

    public DownloadProgress(long downloaded, long totalSize) {
        this.downloaded = downloaded;
        this.totalSize = totalSize;
    }

    public final long getDownloaded() {
        return this.downloaded;
    }

    public final long getTotalSize() {
        return this.totalSize;
    }

    public final void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * Percent done, 0 to 100; 0 while the total is unknown.
     */
    public final float getProgress() {
        if (this.totalSize <= 0) {
            return 0f;
        }
        return Math.min(100f, this.downloaded * 100f / this.totalSize);
    }

    /**
     * For example "12.5 MB / 40 MB"; only the total while nothing is downloaded.
     */
    public final String getProgressText() {
        String total = AppUtils.formatFileSize(this.totalSize);
        return this.downloaded > 0 ? AppUtils.formatFileSize(this.downloaded) + " / " + total : total;
    }
}
