/*
 * Connects a generic download host interface to the OkDownload library. createTask turns task data
 * into an OkDownload task tagged with the data's id. prepareWrapper enqueues that task with one
 * shared listener that forwards events to the DownloadsListener. Cancel and remove act by task id
 * through the OkDownload singleton, which DownloadSetup.initialize configures and installs.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class DownloadTaskAdapter implements DownloadTaskHost {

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
    OkDownload.with().downloadDispatcher().cancelAll();
}

/**
 * Downloads the URL at urlIndex in the data's URL list; for example, with URLs [a, b] and index 1
 * it fetches b. The task writes to the data's path over a single connection and reports progress
 * at most every 300 ms.
 */
@Override
public DownloadTaskItem createTask(DownloadTaskData taskData) {
    Intrinsics.checkNotNullParameter(taskData, "taskData");
    String url = (String) taskData.getUrls().get(taskData.getUrlIndex());
    String filePath = taskData.getPath();
    File file = new File(filePath);
    com.liulishuo.okdownload.DownloadTask downloadTask = new com.liulishuo.okdownload.DownloadTask.Builder(url, file).setMinIntervalMillisCallbackProcess(300).setConnectionCount(1).build();
    downloadTask.setTag(taskData.getId());
    Intrinsics.checkNotNull(downloadTask);
    Integer itemId = taskData.getId();
    return new DownloadTaskItem(downloadTask, itemId);
}

/**
 * Only a DownloadTaskItem is enqueued; any other wrapper is returned unchanged.
 */
public TaskWrapper attachListener(TaskWrapper taskWrapper) {
    Intrinsics.checkNotNullParameter(taskWrapper, "taskWrapper");
    if (taskWrapper instanceof DownloadTaskItem) {
        ((DownloadTaskItem) taskWrapper).getTask().enqueue(this.taskListener);
    }
    return taskWrapper;
}

/**
 * Clears the stored breakpoint (resume) data for the task id; this does not cancel a running
 * download.
 */
public void removeTask(TaskWrapper taskWrapper) {
    Intrinsics.checkNotNullParameter(taskWrapper, "taskWrapper");
    OkDownload.with().breakpointStore().remove(taskWrapper.getTaskId());
}

public void cancelTask(TaskWrapper taskWrapper) {
    Intrinsics.checkNotNullParameter(taskWrapper, "taskWrapper");
    OkDownload.with().downloadDispatcher().cancel(taskWrapper.getTaskId());
}


public static final class DownloadSetup {
    // OkDownload keeps its first instance for the life of the process and refuses a second one.
    private static boolean initialized;

    private DownloadSetup() {}

    /**
     * Synchronized so that concurrent first calls cannot both build an instance. Console logging
     * is turned on only in debug mode.
     */
    public final synchronized void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (initialized) {
            return;
        }
        if (AppUtils.isDebugMode()) {
            Util.enableConsoleLog();
        }
        DownloadOkHttp3Connection.Factory fetcherFactory = new DownloadOkHttp3Connection.Factory();
        // Connect, read and write timeouts are each 45 seconds, and TLS setup is applied to the
        // same builder before it is handed back to the factory.
        okhttp3.OkHttpClient.Builder configured = fetcherFactory.builder().connectTimeout(45L, TimeUnit.SECONDS).readTimeout(45L, TimeUnit.SECONDS).writeTimeout(45L, TimeUnit.SECONDS);
        Intrinsics.checkNotNull(configured);
        AppUtils.enableTls(configured);
        fetcherFactory.setBuilder(configured);
        // This sets the shared instance that the adapter methods read.
        OkDownload.setSingletonInstance(new OkDownload.Builder(context).connectionFactory(fetcherFactory).build());
        initialized = true;
    }

    public DownloadSetup(DefaultConstructorMarker marker) {
        this();
    }

}
}
