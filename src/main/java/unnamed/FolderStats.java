package unnamed;

/**
 * What a pack folder holds of its expected files: how many exist and their total size in bytes.
 */
public final class FolderStats {
    private final int count;
    private final long size;

    public FolderStats(int count, long size) {
        this.count = count;
        this.size = size;
    }

    public final int getCount() {
        return this.count;
    }

    public final long getSize() {
        return this.size;
    }
}
