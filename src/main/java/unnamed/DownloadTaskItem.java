/*
 * Pairs a download task with an optional item id; the task id is read live from the task.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.liulishuo.okdownload.DownloadTask;

public final class DownloadTaskItem implements TaskWrapper {

    /**
     * Nullable; null means the task is not tied to an item.
     */
    private final Integer itemId;
    private final DownloadTask downloadTask;

    public DownloadTaskItem(DownloadTask task, Integer itemId) {
        Intrinsics.checkNotNullParameter(task, "task");
        this.downloadTask = task;
        this.itemId = itemId;
    }

    @Override
    public int getTaskId() {
        // Delegates every time, so the result follows any change to the task's id.
        return this.downloadTask.getId();
    }

    public final DownloadTask getTask() {
        return this.downloadTask;
    }

    @Override
    public Integer getItemId() {
        return this.itemId;
    }
}
