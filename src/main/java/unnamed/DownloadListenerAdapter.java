/*
 * Forwards the library's task events to one DownloadsListener: start, progress and end are passed
 * on, each with a fresh wrapper around the task, while retry and connected events are dropped. End
 * causes are split three ways, so any cause other than completed or canceled reaches onError
 * together with its exception.
 */
package unnamed;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

/**
 * Turns the download library's task events into DownloadsListener calls. The task's tag is the
 * item id that DownloadTaskAdapter gave it.
 */
public final class DownloadListenerAdapter extends DownloadListener1 {
    private final DownloadsListener listener;

    public DownloadListenerAdapter(DownloadsListener listener) {
        this.listener = listener;
    }

    /**
     * A tag that is not an Integer, including a missing tag, gives a null item id;
     * DownloadCallbacks skips progress for such a task but still passes the null id on for end
     * events.
     */
    private static TaskWrapper wrap(DownloadTask task) {
        Object tag = task.getTag();
        return new DownloadTaskItem(task, tag instanceof Integer ? (Integer) tag : null);
    }

    @Override
    public void taskStart(DownloadTask task, Listener1Assist.Listener1Model model) {
        this.listener.onStart(wrap(task));
    }

    @Override
    public void retry(DownloadTask task, ResumeFailedCause cause) {
    }

    @Override
    public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {
    }

    @Override
    public void progress(DownloadTask task, long currentOffset, long totalLength) {
        this.listener.onProgress(wrap(task), currentOffset, totalLength);
    }

    @Override
    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, Listener1Assist.Listener1Model model) {
        // Only COMPLETED and CANCELED are handled by name; every other cause, for example
        // PRE_ALLOCATE_FAILED, becomes a DownloadError.
        if (cause == EndCause.COMPLETED) {
            this.listener.onCompleted(wrap(task));
        } else if (cause == EndCause.CANCELED) {
            this.listener.onCancel(wrap(task));
        } else {
            this.listener.onError(wrap(task), new DownloadError(cause, realCause));
        }
    }
}
