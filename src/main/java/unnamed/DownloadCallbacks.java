package unnamed;

import com.dordario.ev.view.downloads.service.DownloadManager;
import com.liulishuo.okdownload.StatusUtil;

import java.util.List;

/**
 * Library events of the pack downloads, passed on to the DownloadManager by item code. It also
 * tells whether a download is running.
 */
public final class DownloadCallbacks implements DownloadsListener {
    private final DownloadManager manager;
    private boolean downloading;

    public DownloadCallbacks(DownloadManager manager) {
        this.manager = manager;
    }

    /**
     * True from the start of the head task of the queue, including the moment between the start
     * call and the library's start event, until the task ends.
     */
    public final boolean isDownloading() {
        if (this.downloading) {
            return true;
        }
        List<DownloadQueueItem> queue = DownloadManager.access$getQueue$p(this.manager);
        if (queue.isEmpty()) {
            return false;
        }
        TaskWrapper head = queue.get(0).getTask();
        return head instanceof DownloadTaskItem && StatusUtil.isSameTaskPendingOrRunning(((DownloadTaskItem) head).getTask());
    }

    @Override
    public void onStart(TaskWrapper task) {
        this.downloading = true;
    }

    @Override
    public void onProgress(TaskWrapper task, long downloaded, long total) {
        Integer id = task.getItemId();
        if (id != null) {
            this.manager.handleProgress(id, new DownloadProgress(downloaded, total));
        }
    }

    @Override
    public void onError(TaskWrapper task, DownloadError error) {
        this.downloading = false;
        this.manager.handleError(task.getItemId(), error);
    }

    @Override
    public void onCancel(TaskWrapper task) {
        this.downloading = false;
        this.manager.handleStop(task.getItemId());
    }

    @Override
    public void onCompleted(TaskWrapper task) {
        this.downloading = false;
        this.manager.removeFromQueue(task.getItemId());
    }
}
