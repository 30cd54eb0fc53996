/*
 * Pairs a queued item with its library task; the task can be replaced while the item stays fixed,
 * and equality compares both.
 */
package unnamed;

/**
 * An entry of the pack download queue: the library task and the item it downloads.
 */
public final class DownloadQueueItem {
    /**
     * Mutable, unlike item; changing it changes equals and hashCode, so an entry should not be
     * changed while it is a key in a hash-based set or map.
     */
    private TaskWrapper task;
    private final DownloadItem item;

    public DownloadQueueItem(TaskWrapper task, DownloadItem item) {
        this.task = task;
        this.item = item;
    }

    public final TaskWrapper getTask() {
        return this.task;
    }

    public final void setTask(TaskWrapper task) {
        this.task = task;
    }

    public final DownloadItem getItem() {
        return this.item;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadQueueItem)) {
            return false;
        }
        DownloadQueueItem entry = (DownloadQueueItem) other;
        // Objects.equals treats two null tasks as equal, so entries without a task match on the
        // item alone.
        return java.util.Objects.equals(this.task, entry.task) && java.util.Objects.equals(this.item, entry.item);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.task, this.item);
    }
}
