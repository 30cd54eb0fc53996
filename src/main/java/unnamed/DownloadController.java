package unnamed;

import android.content.Context;

/**
 * The pack download queue as the downloads service drives it.
 */
public interface DownloadController {
    /**
     * Must run first: keeps the context and sets up the library and the notification.
     */
    void init(Context context);

    /**
     * Queues the item (after the access, storage and network checks) and starts the queue.
     */
    void startDownload(DownloadItem downloadItem);

    /**
     * Stops the running download; it ends as paused.
     */
    void cancelDownload(DownloadItem downloadItem);

    /**
     * No download running and nothing queued.
     */
    boolean isIdle();

    /**
     * Takes the queued item with this code out of the queue and marks it idle.
     */
    void dequeue(int code);

    void downloadAllSounds();

    void downloadAllPictures();

    void onDestroy();
}
