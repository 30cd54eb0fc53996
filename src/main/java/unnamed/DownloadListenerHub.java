/*
 * Tracks per-task download state across listener events and forwards it to one optional
 * DownloadCallback. Each event gets a TaskInfo from a ModelRegistry that uses this class's create
 * method as its factory. onTaskStart adds the model. Intermediate events fetch it or recover it
 * from breakpoint info and return without notifying when none is found. onTaskEnd obtains it
 * through removeOrCreate. Progress is summed into the model's AtomicLong, and three tri-state
 * Boolean flags are set by breakpoint loading and resume failures.
 */
package unnamed;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.util.concurrent.atomic.AtomicLong;

public class DownloadListenerHub implements ModelRegistry.ModelCreator
{
    /**
     * Null until setCallback runs. Each event reads it once into a local, so the null check and
     * the call use the same reference.
     */
    private DownloadCallback callback;
    private final ModelRegistry helper;
    
    public DownloadListenerHub() {
        this.helper = new ModelRegistry(this);
    }
    
    public void onConnected(final com.liulishuo.okdownload.a task) {
        final TaskInfo taskInfo = (TaskInfo)this.helper.getOrRecoverModel(task, task.q());
        if (taskInfo == null) {
            return;
        }
        // Once a task marked chunked connects, resumable is cleared. After onInfoLoaded set all
        // three flags TRUE, connecting therefore leaves resumable FALSE.
        if (taskInfo.chunked && taskInfo.resumable) {
            taskInfo.resumable = Boolean.FALSE;
        }
        final DownloadCallback callback = this.callback;
        if (callback != null) {
            callback.onConnected(task, taskInfo.blockCount, taskInfo.downloaded.get(), taskInfo.totalLength);
        }
    }
    
    /**
     * Factory given to the ModelRegistry in the constructor; it builds a fresh TaskInfo with zero
     * counts and null flags for a task id.
     */
    @Override
    public TaskInfo create(final int id) {
        return new TaskInfo(id);
    }
    
    public void onResumeFailed(final com.liulishuo.okdownload.a task, final BreakpointRecord info, final ResumeFailedCause resumeFailedCause) {
        final TaskInfo taskInfo = (TaskInfo)this.helper.getOrRecoverModel(task, info);
        if (taskInfo == null) {
            return;
        }
        taskInfo.applyInfo(info);
        // applyInfo has just run, so acceptRange is non-null here. It is TRUE only if an earlier
        // onInfoLoaded or onResumeFailed set it, and only then does the callback fire. On a first
        // sighting it defaults to FALSE, so the failure is not reported.
        if (taskInfo.acceptRange) {
            final DownloadCallback callback = this.callback;
            if (callback != null) {
                callback.onResumeFailed(task, resumeFailedCause);
            }
        }
        // The flags are then reset to accept ranges, not chunked and resumable, whether or not the
        // callback ran.
        taskInfo.acceptRange = Boolean.TRUE;
        taskInfo.chunked = Boolean.FALSE;
        taskInfo.resumable = Boolean.TRUE;
    }
    
    public void onInfoLoaded(final com.liulishuo.okdownload.a task, final BreakpointRecord info) {
        final TaskInfo taskInfo = (TaskInfo)this.helper.getOrRecoverModel(task, info);
        if (taskInfo == null) {
            return;
        }
        taskInfo.applyInfo(info);
        // All three flags are forced TRUE, overriding any defaults that applyInfo just filled in.
        final Boolean value = Boolean.TRUE;
        taskInfo.acceptRange = value;
        taskInfo.chunked = value;
        taskInfo.resumable = value;
    }
    
    public void onProgress(final com.liulishuo.okdownload.a task, final long increase) {
        final TaskInfo taskInfo = (TaskInfo)this.helper.getOrRecoverModel(task, task.q());
        if (taskInfo == null) {
            return;
        }
        // increase is a delta, and the callback receives the running total. Example: a restored
        // offset of 1000 followed by increases of 200 and 300 reports 1500.
        taskInfo.downloaded.addAndGet(increase);
        final DownloadCallback callback = this.callback;
        if (callback != null) {
            callback.onProgress(task, taskInfo.downloaded.get(), taskInfo.totalLength);
        }
    }
    
    public void setCallback(final DownloadCallback callback) {
        this.callback = callback;
    }
    
    public void onTaskEnd(final com.liulishuo.okdownload.a task, final EndCause endCause, final Exception ex) {
        final TaskInfo taskInfo = (TaskInfo)this.helper.removeOrCreate(task, task.q());
        final DownloadCallback callback = this.callback;
        if (callback != null) {
            callback.onTaskEnd(task, endCause, ex, taskInfo);
        }
    }
    
    public void onTaskStart(final com.liulishuo.okdownload.a task) {
        // Registers the task's model with no breakpoint info; a model made by create starts at
        // zero with null flags.
        final TaskInfo taskInfo = (TaskInfo)this.helper.addAndGetModel(task, null);
        final DownloadCallback callback = this.callback;
        if (callback != null) {
            callback.onTaskStarted(task, taskInfo);
        }
    }
    
    public interface DownloadCallback {
        void onTaskStarted(com.liulishuo.okdownload.a task, TaskInfo taskInfo);
        
        void onConnected(com.liulishuo.okdownload.a task, int blockCount, long currentOffset, long totalLength);
        
        void onTaskEnd(com.liulishuo.okdownload.a task, EndCause cause, Exception realCause, TaskInfo taskInfo);
        
        void onProgress(com.liulishuo.okdownload.a task, long currentOffset, long totalLength);
        
        void onResumeFailed(com.liulishuo.okdownload.a task, ResumeFailedCause cause);
    }
    
    /**
     * Per-task model whose Boolean flags use null for not yet known. resumable is volatile and
     * downloaded is an AtomicLong, so other threads see their latest writes.
     */
    public static class TaskInfo implements ModelRegistry.Model {
        Boolean acceptRange;
        Boolean chunked;
        volatile Boolean resumable;
        int blockCount;
        long totalLength;
        final AtomicLong downloaded = new AtomicLong();
        final int id;
        
        TaskInfo(final int id) {
            this.id = id;
        }
        
        @Override
        public int getId() {
            return this.id;
        }
        
        @Override
        public void applyInfo(final BreakpointRecord info) {
            this.blockCount = info.getBlockCount();
            this.totalLength = info.getTotalLength();
            // Overwrites any progress already summed in downloaded with the stored total offset.
            this.downloaded.set(info.getTotalOffset());
            if (this.acceptRange == null) {
                this.acceptRange = Boolean.FALSE;
            }
            if (this.chunked == null) {
                // chunked defaults to TRUE only when the restored offset is positive. For example,
                // 0 bytes done gives FALSE. Flags that are already set are kept.
                this.chunked = this.downloaded.get() > 0L;
            }
            if (this.resumable == null) {
                this.resumable = Boolean.TRUE;
            }
        }
    }
}
