package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Bridges the generic task host to the download manager. Every Object passed in must be a
 * TaskWrapper, or the cast throws ClassCastException.
 */
public final class DownloadTaskAdapter implements DownloadTaskHost {

/**
 * Call companion.initialize once before any task method; every method below goes through
 * DownloadManager.getInstance().
 */
public static final DownloadSetup companion = new DownloadSetup(null);

private final DownloadListenerAdapter taskListener;

public DownloadTaskAdapter(DownloadsListener downloadsListener) {
    Intrinsics.checkNotNullParameter(downloadsListener, "downloadsListener");
    this.taskListener = new DownloadListenerAdapter(downloadsListener);
}

@Override
public void removeWrapper(Object task) {
    removeTask((TaskWrapper) task);
}

@Override
public Object prepareWrapper(Object task) {
    return attachListener((TaskWrapper) task);
}

@Override
public void cancelWrapper(Object task) {
    cancelTask((TaskWrapper) task);
}

@Override
public void cancelAll() {
    DownloadManager.getInstance().getDispatcher().cancelAll();
}

@Override
public DownloadTaskItem createTask(DownloadTaskData taskData) {
    Intrinsics.checkNotNullParameter(taskData, "taskData");
    // The URL is looked up in the URL map under the task's key, so it is null when that key has no
    // entry.
    String url = (String) taskData.getUrlMap().get(taskData.getKey());
    String filePath = taskData.getFilePath();
    File file = new File(filePath);
    com.liulishuo.okdownload.DownloadTask downloadTask = new com.liulishuo.okdownload.DownloadTask.Builder(url, file).c(300).b(1).a();
    // The same tag is stored on the task and used below as the item ID, so both carry one value.
    downloadTask.M(taskData.getTag());
    Intrinsics.checkNotNull(downloadTask);
    Integer itemId = taskData.getTag();
    return new DownloadTaskItem(downloadTask, itemId);
}

public TaskWrapper attachListener(TaskWrapper taskWrapper) {
    Intrinsics.checkNotNullParameter(taskWrapper, "taskWrapper");
    // Only DownloadTaskItem gets the shared listener; any other wrapper is returned unchanged.
    if (taskWrapper instanceof DownloadTaskItem) {
        ((DownloadTaskItem) taskWrapper).getDownloadTask().l(this.taskListener);
    }
    return taskWrapper;
}

public void removeTask(TaskWrapper taskWrapper) {
    Intrinsics.checkNotNullParameter(taskWrapper, "taskWrapper");
    DownloadManager.getInstance().getTaskMap().remove(taskWrapper.getTaskId());
}

public void cancelTask(TaskWrapper taskWrapper) {
    Intrinsics.checkNotNullParameter(taskWrapper, "taskWrapper");
    DownloadManager.getInstance().getDispatcher().cancel(taskWrapper.getTaskId());
}


public static final class DownloadSetup {
    private DownloadSetup() {}

    public final void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Diagnostics are set up only in debug builds.
        if (AppUtils.isDebugMode()) {
            DiagnosticsHelper.init();
        }
        OkHttpFetcherFactory fetcherFactory = new OkHttpFetcherFactory();
        // Each of the three builder settings gets 45 seconds. TLS is enabled on this builder
        // before it goes back to the factory.
        okhttp3.OkHttpClient.Builder configured = fetcherFactory.getClientBuilder().c(45L, TimeUnit.SECONDS).d(45L, TimeUnit.SECONDS).f(45L, TimeUnit.SECONDS);
        Intrinsics.checkNotNull(configured);
        AppUtils.enableTls(configured);
        fetcherFactory.setClientBuilder(configured);
        // This replaces the shared instance that the adapter methods read.
        DownloadManager.setInstance(new DownloadManagerBuilder(context).setFetcherFactory(fetcherFactory).build());
    }

    public DownloadSetup(DefaultConstructorMarker marker) {
        this();
    }

}
}
