/*
 * Runs downloads one at a time from a first-in, first-out queue and mirrors their state into a
 * weakly held listener and a single shared notification. startDownload checks permissions, builds
 * task data from the item's URL list and the current rotation index, queues an in-queue entry, and
 * then starts the head entry unless a download is already running. The public handle methods react
 * to progress, error and stop events by updating the item, removing its entry by code and
 * preparing the next head or a final notification. init must run first, because it sets the
 * context reference, the download library and the notification builder that later calls read.
 */
package com.dordario.ev.view.downloads.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.view.downloads.DownloadsActivity;
import com.dordario.ev.view.downloads.objects.DownloadState;
import com.dordario.ev.view.downloads.objects.DownloadsType;

import androidx.core.app.NotificationCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import net.sqlcipher.database.SQLiteException;

import unnamed.AppUtils;
import unnamed.BackupUris;
import unnamed.ContextExtensionsKt;
import unnamed.DownloadCallbacks;
import unnamed.DownloadController;
import unnamed.DownloadError;
import unnamed.DownloadItem;
import unnamed.DownloadItemFactory;
import unnamed.DownloadLibraryProvider;
import unnamed.DownloadProgress;
import unnamed.DownloadQueueItem;
import unnamed.DownloadTaskData;
import unnamed.DownloadTaskHost;
import unnamed.InfoStore;
import unnamed.NotificationHelper;
import unnamed.TaskWrapper;
import unnamed.ToastUtilsKt;

public final class DownloadManager implements DownloadController {
    /**
     * The single static holder of the size lookup; SizeTable's constructor is private, so this is
     * its only instance.
     */
    public static final SizeTable Companion = new SizeTable();
    /**
     * Held weakly, so it can be cleared at any time; every use checks get() for null and skips the
     * callback when it is gone.
     */
    private final WeakReference<DownloadListener> weakListener;
    private NotificationCompat.Builder notificationBuilder;
    private WeakReference<Context> weakContext;
    /**
     * The head entry is treated as the current download, and entries are matched by their item's
     * code.
     */
    private List<DownloadQueueItem> queue;
    private final DownloadCallbacks stateChecker;
    /**
     * Starting URL index given to each new task; startDownload resets it to 0 when it is past the
     * item's URL list, e.g. index 3 with a list of 3 becomes 0.
     */
    private int rotationIndex;
    private DownloadTaskHost downloadLibrary;
    /**
     * Six expected sizes per type, read by index through SizeTable.getSize.
     */
    private static final long[] soundSizes = {9666560L, 11927552L, 13594624L, 13512704L, 14020608L, 14188544L};
    private static final long[] pictureSizes = {35523428L, 34090709L, 35194095L, 39890671L, 41719633L, 40370803L};

    private void showFinishedNotification() {
        Context context = this.getContext();
        String string;
        // Falls back to the literal text when the context has been cleared or the lookup yields
        // null.
        if (context == null || (string = context.getString(2131951988)) == null) {
            string = "Download Finished";
        }
        this.setNotificationText(string);
    }

    private void setNotificationText(String text) {
        // A progress maximum of 0 removes the bar, and the update is posted as not ongoing.
        this.notificationBuilder.setContentTitle(text).setSmallIcon(2131231036).setProgress(0, 0, false);
        DownloadListener downloadListener = this.getListener();
        if (downloadListener != null) {
            downloadListener.updateNotification(false, this.notificationBuilder);
        }
    }

    private void updateProgress(DownloadProgress progress) {
        NotificationCompat.Builder builder = this.notificationBuilder;
        // The bar runs to 100, so progress is read on a 0 to 100 scale; the cast drops any
        // fraction, e.g. 42.9 shows as 42.
        builder.setProgress(100, (int) progress.getProgress(), false);
        builder.setContentText(progress.getProgressText());
        builder.setSmallIcon(android.R.drawable.stat_sys_download);
        DownloadListener downloadListener = this.getListener();
        if (downloadListener != null) {
            // Posted as ongoing while a download is reporting progress.
            downloadListener.updateNotification(true, this.notificationBuilder);
        }
    }

    private void enqueue(DownloadQueueItem entry) {
        // Duplicates are found by the queue item's equals, and they are ignored without any view
        // update.
        if (!this.queue.contains(entry)) {
            this.queue.add(entry);
            DownloadListener downloadListener = this.getListener();
            if (downloadListener != null) {
                // Mask 2 makes the helper pass true for updateView despite the false literal;
                // every call through the helper here does the same.
                DownloadListener.DownloadListenerDefaults.updateItemAndView$default(downloadListener, entry.getItem(), false, 2, null);
            }
        }
    }

    private void startItems(List<DownloadItem> list) {
        for (DownloadItem item : list) {
            this.startDownload(item);
        }
    }

    private void startDownloads(DownloadsType downloadsType) {
        Context context = this.getContext();
        if (context != null) {
            InfoStore companion = InfoStore.Companion;
            // Without the grant nothing is queued and only a toast is shown.
            if (companion.checkAndGrant(context)) {
                DownloadListener downloadListener = this.getListener();
                List<DownloadItem> items = downloadListener != null ? downloadListener.getItems(downloadsType) : null;
                // Only items in a startable state are passed on; a cleared listener yields null
                // and nothing starts.
                List<DownloadItem> startable = items != null ? this.filterStartable(items) : null;
                if (startable != null) {
                    this.startItems(startable);
                }
            } else {
                Context context2 = this.getContext();
                if (context2 != null) {
                    ToastUtilsKt.showToastRes(context2, 2131952479);
                }
            }
        }
    }

    private void removeWithStatus(DownloadItem downloadItem, int n) {
        // Builds an error-state copy of the item carrying the status from checkPermissions.
        DownloadItem updatedItem = DownloadItemFactory.createError(downloadItem, n);
        DownloadListener downloadListener = this.getListener();
        if (downloadListener != null) {
            DownloadListener.DownloadListenerDefaults.updateItemAndView$default(downloadListener, updatedItem, false, 2, null);
        }
        int remoteId = updatedItem.getCode();
        DownloadQueueItem found = null;
        // Removes the first entry with the same code; unlike removeById, this does not advance the
        // queue afterwards.
        for (DownloadQueueItem entry : DownloadManager.access$getQueue$p(this)) {
            if (entry.getItem().getCode() == remoteId) {
                found = entry;
                break;
            }
        }
        if (found != null) {
            DownloadManager.access$getQueue$p(this).remove(found);
            found.getItem();
        }
    }

    private List<DownloadItem> filterStartable(List<DownloadItem> list) {
        ArrayList<DownloadItem> collection = new ArrayList<>();
        for (DownloadItem downloadItem : list) {
            // Only IDLE, ERROR, FILES_EXISTS_PARTIAL and PAUSED items pass, so items that are
            // queued, downloading or completed are not started again.
            if (downloadItem.getState() != DownloadState.IDLE && downloadItem.getState() != DownloadState.ERROR
                    && downloadItem.getState() != DownloadState.FILES_EXISTS_PARTIAL && downloadItem.getState() != DownloadState.PAUSED) {
                continue;
            }
            collection.add(downloadItem);
        }
        return collection;
    }

    private Context getContext() {
        return this.weakContext.get();
    }

    /**
     * Yields null when the id is null or the listener is gone, and the handle methods then do
     * nothing.
     */
    private DownloadItem findItem(Integer n) {
        DownloadItem downloadItem = null;
        if (n != null) {
            int id = n.intValue();
            DownloadListener downloadListener = this.getListener();
            if (downloadListener != null) {
                downloadItem = downloadListener.getItem(id);
            }
        }
        return downloadItem;
    }

    private DownloadListener getListener() {
        return (DownloadListener) this.weakListener.get();
    }

    /*
     * Returns 0 when the download may start, otherwise a string resource for the
     * item's failure state; a toast is shown for every failure.
     */
    private int checkPermissions(int n) {
        Context context = this.getContext();
        int toastRes = 2131952686;
        if (context == null) {
            // With no context it returns early without showing a toast.
            return 2131952686;
        }
        int result;
        try {
            // The checks run in order: access, storage availability, writable app storage, then
            // network; the first one that fails picks both the result and the toast.
            if (InfoStore.Companion.hasAccess(context, n)) {
                boolean available = BackupUris.isStorageAvailable();
                result = 2131951986;
                // Unavailable storage and an unwritable path return the same result value but show
                // different toasts.
                if (available) {
                    if (AppUtils.toFile(AppPreferencesNonBackup.instance.getAppStoragePath()).canWrite()) {
                        if (ContextExtensionsKt.hasNetworkConnection(context)) {
                            return 0;
                        }
                        result = 2131951984;
                        toastRes = 2131952407;
                    } else {
                        toastRes = 2131952446;
                    }
                } else {
                    toastRes = 2131951940;
                }
            } else {
                result = 2131951985;
                toastRes = 2131952480;
            }
        }
        catch (SQLiteException sQLiteException) {
            result = 2131951981;
            toastRes = 2131951912;
        }
        catch (Exception exception) {
            // Any other exception keeps the default toast resource set above.
            result = 2131951987;
        }
        ToastUtilsKt.showToastRes(context, toastRes);
        return result;
    }

    /**
     * Static accessor that returns the live queue list, not a copy, so removals through it change
     * the queue.
     */
    public static final List<DownloadQueueItem> access$getQueue$p(DownloadManager downloadManager) {
        return downloadManager.queue;
    }

    private boolean containsId(int n) {
        Iterable<DownloadQueueItem> iterable = this.queue;
        // An empty queue answers false without iterating.
        if (iterable instanceof Collection && ((Collection<?>) iterable).isEmpty()) {
            return false;
        }
        for (DownloadQueueItem entry : iterable) {
            if (entry.getItem().getCode() == n) {
                return true;
            }
        }
        return false;
    }

    private void updateCurrentItem() {
        if (!this.queue.isEmpty()) {
            // The head entry is the one being started or resumed, and its item is switched to the
            // downloading state.
            DownloadQueueItem current = (DownloadQueueItem) CollectionsKt.first(this.queue);
            DownloadItem.DownloadingState downloadingState = DownloadItemFactory.toDownloading(current.getItem());
            DownloadListener downloadListener = this.getListener();
            if (downloadListener != null) {
                DownloadListener.DownloadListenerDefaults.updateItemAndView$default(downloadListener, downloadingState, false, 2, null);
            }
            Context context = this.getContext();
            if (context != null) {
                String template = context.getString(2131951978);
                String title = context.getString(downloadingState.getLabelRes());
                // The subtype is zero-based and shown plus one, so subtype 0 appears as 1 in the
                // title.
                String text = String.format(Locale.ENGLISH, template, Integer.valueOf(downloadingState.getSubtype() + 1), title);
                this.notificationBuilder.setContentTitle(text);
                DownloadListener listener = this.getListener();
                if (listener != null) {
                    listener.updateNotification(true, this.notificationBuilder);
                }
            }
            // The library prepares the head's task and the result replaces it; the entry is then
            // written back at index 0.
            current.setTask((TaskWrapper) this.downloadLibrary.prepareWrapper(current.getTask()));
            this.queue.set(0, current);
        }
    }

    public final void setRotationIndex(int n) {
        this.rotationIndex = n;
    }

    /**
     * Called after removals: an empty queue ends with the finished notification, otherwise the new
     * head is prepared.
     */
    private void advanceQueue() {
        if (this.queue.isEmpty()) {
            this.showFinishedNotification();
        } else {
            this.updateCurrentItem();
        }
    }

    private void updateItem(DownloadItem downloadItem) {
        DownloadListener downloadListener = this.getListener();
        if (downloadListener != null) {
            DownloadListener.DownloadListenerDefaults.updateItemAndView$default(downloadListener, downloadItem, false, 2, null);
        }
        // Removing by code also advances the queue.
        this.removeById(downloadItem.getCode());
    }

    public static final long[] getSoundSizes() {
        return soundSizes;
    }

    public static final long[] getPictureSizes() {
        return pictureSizes;
    }

    private void removeById(int n) {
        DownloadQueueItem found = null;
        for (DownloadQueueItem entry : DownloadManager.access$getQueue$p(this)) {
            if (entry.getItem().getCode() == n) {
                found = entry;
                break;
            }
        }
        if (found != null) {
            DownloadManager.access$getQueue$p(this).remove(found);
            found.getItem();
        }
        // The queue advances even when no entry matched.
        this.advanceQueue();
    }

    public DownloadManager(WeakReference<DownloadListener> weakService) {
        this.weakListener = weakService;
        // The callbacks object receives this manager, and its isDownloading flag decides whether
        // checkQueue may advance the queue.
        this.stateChecker = new DownloadCallbacks(this);
        this.queue = new ArrayList<>();
    }

    private void createNotification(Context context) {
        String channelId = NotificationHelper.INSTANCE.getDownloadsChannelId(context);
        Intent intent = new Intent(context, DownloadsActivity.class);
        // The boolean extra marks the activity launch as coming from the download notification.
        intent.putExtra("downloads_notification", true);
        intent.addFlags(537001984);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 104, intent, 201326592);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        this.notificationBuilder = builder;
        builder.setTicker("Essential Words Downloads").setSmallIcon(2131231036).setContentIntent(pendingIntent);
    }

    @Override
    public void init(Context context) {
        // Must run before any other call, since getContext, the download library and the
        // notification builder are all set here.
        this.weakContext = new WeakReference<Context>(context);
        this.downloadLibrary = DownloadLibraryProvider.INSTANCE.create(this.stateChecker);
        this.createNotification(context);
    }

    @Override
    public void startDownload(DownloadItem downloadItem) {
        // An item whose code is already queued is not added again, but the queue is still checked
        // below.
        if (!this.containsId(downloadItem.getCode())) {
            // Any nonzero result is a status resource; the item is then marked as failed and
            // nothing is queued.
            int n = this.checkPermissions(downloadItem.getSubtype() + 1);
            if (n != 0) {
                this.removeWithStatus(downloadItem, n);
                return;
            }
            BackupUris uris = BackupUris.INSTANCE;
            String path = uris.getDownloadPath(downloadItem.getCode());
            // The subtype is passed plus one, as it is for checkPermissions.
            List list = downloadItem.getType() == DownloadsType.SOUNDS ? uris.getSoundUrls(downloadItem.getSubtype() + 1) : uris.getPictureUrls(downloadItem.getSubtype() + 1);
            // Keeps the index within the list, so an index left over from a longer list restarts
            // at 0.
            if (this.rotationIndex >= list.size()) {
                this.rotationIndex = 0;
            }
            DownloadTaskData downloadTaskData = new DownloadTaskData();
            downloadTaskData.setId(downloadItem.getCode());
            downloadTaskData.setUrls(list);
            downloadTaskData.setPath(path);
            downloadTaskData.setUrlIndex(this.rotationIndex);
            TaskWrapper taskWrapper = (TaskWrapper) this.downloadLibrary.createTask(downloadTaskData);
            DownloadItem.InQueueState inQueueState = DownloadItemFactory.toInQueue(downloadItem);
            DownloadQueueItem entry = new DownloadQueueItem(taskWrapper, inQueueState);
            this.enqueue(entry);
        }
        // Runs even for duplicates, so an idle manager starts the head entry.
        this.checkQueue();
    }

    private void checkQueue() {
        // While a download is running the queue is left alone; later events move it on.
        if (this.stateChecker.isDownloading()) {
            return;
        }
        this.advanceQueue();
    }

    @Override
    public void cancelDownload(DownloadItem downloadItem) {
        this.downloadLibrary.cancelAll();
    }

    @Override
    public boolean isIdle() {
        // Idle only when nothing is downloading and nothing is waiting.
        return !this.stateChecker.isDownloading() && this.queue.isEmpty();
    }

    @Override
    public void dequeue(int n) {
        // The removed item returns to the idle state, and the queue is not advanced here.
        DownloadQueueItem found = null;
        for (DownloadQueueItem entry : DownloadManager.access$getQueue$p(this)) {
            if (entry.getItem().getCode() == n) {
                found = entry;
                break;
            }
        }
        if (found != null) {
            DownloadManager.access$getQueue$p(this).remove(found);
            DownloadItem.IdleState idleState = DownloadItemFactory.toIdle(found.getItem());
            DownloadListener downloadListener = this.getListener();
            if (downloadListener != null) {
                DownloadListener.DownloadListenerDefaults.updateItemAndView$default(downloadListener, idleState, false, 2, null);
            }
        }
    }

    @Override
    public void downloadAllSounds() {
        this.startDownloads(DownloadsType.SOUNDS);
    }

    @Override
    public void downloadAllPictures() {
        this.startDownloads(DownloadsType.PICTURES);
    }

    public final void removeFromQueue(Integer n) {
        // With a null id nothing is removed, but the queue still advances.
        if (n != null) {
            DownloadQueueItem found = null;
            for (DownloadQueueItem entry : this.queue) {
                if (entry.getItem().getCode() == n.intValue()) {
                    found = entry;
                    break;
                }
            }
            if (found != null) {
                this.queue.remove(found);
                DownloadListener downloadListener = this.getListener();
                if (downloadListener != null) {
                    // The listener receives the item as it was stored in the entry.
                    downloadListener.onItemRemoved(found.getItem());
                }
            }
        }
        this.advanceQueue();
    }

    public final void handleError(Integer n, DownloadError error) {
        // The item is fetched from the listener by code, not taken from the queue entry.
        DownloadItem downloadItem = this.findItem(n);
        if (downloadItem != null) {
            DownloadItem failedItem = DownloadItemFactory.createError(downloadItem, 2131951939);
            String message = null;
            // The storage check comes before the network check, so an error that is both shows the
            // storage message.
            if (error.isStorageError()) {
                Context context = this.getContext();
                if (context != null) {
                    message = context.getString(2131951979);
                }
            } else if (error.isNetworkError()) {
                Context context = this.getContext();
                if (context != null) {
                    message = context.getString(2131952409);
                }
            }
            // Without a matching category or a context, the item keeps the default error display.
            if (message != null) {
                failedItem.setTitle(message);
                failedItem.setVisible(true);
                failedItem.setAccentColor(2131296262);
            }
            Context context = this.getContext();
            if (context != null) {
                int id = downloadItem.getCode();
                Throwable throwable = error.getThrowable();
                String errorText;
                // Reports an empty text when there is no throwable or no message.
                if (throwable == null || (errorText = throwable.getMessage()) == null) {
                    errorText = "";
                }
                ContextExtensionsKt.reportDownloadError(context, true, id, errorText);
            }
            // Pushes the failed item, removes its entry and advances the queue.
            this.updateItem(failedItem);
        }
    }

    public final void handleStop(Integer n) {
        DownloadItem downloadItem = this.findItem(n);
        if (downloadItem != null) {
            DownloadItem.PausedState pausedState = DownloadItemFactory.toPaused(downloadItem);
            pausedState.setLabelRes(2131951942);
            DownloadListener downloadListener = this.getListener();
            if (downloadListener != null) {
                DownloadListener.DownloadListenerDefaults.updateItemAndView$default(downloadListener, pausedState, false, 2, null);
            }
            int remoteId = downloadItem.getCode();
            DownloadQueueItem found = null;
            for (DownloadQueueItem entry : DownloadManager.access$getQueue$p(this)) {
                if (entry.getItem().getCode() == remoteId) {
                    found = entry;
                    break;
                }
            }
            if (found != null) {
                DownloadManager.access$getQueue$p(this).remove(found);
                found.getItem();
            }
            // With nothing left it shows a stopped message instead of the finished one; otherwise
            // it prepares the next head directly.
            if (this.queue.isEmpty()) {
                Context context = this.getContext();
                String string;
                if (context == null || (string = context.getString(2131951974)) == null) {
                    string = "Download Stopped";
                }
                this.setNotificationText(string);
            } else {
                this.updateCurrentItem();
            }
        }
    }

    public final void handleProgress(int n, DownloadProgress progressModel) {
        DownloadListener downloadListener = this.getListener();
        if (downloadListener != null) {
            downloadListener.onProgress(n, progressModel);
        }
        // The notification is updated even when the listener has been cleared.
        this.updateProgress(progressModel);
    }

    public final int getRotationIndex() {
        return this.rotationIndex;
    }

    @Override
    public void onDestroy() {
    }

    public static final class SizeTable {
        private SizeTable() {
        }

        // Expected download size for the given index and type.
        public final long getSize(int n, DownloadsType downloadsType) {
            // SOUNDS reads the sound table and any other type reads the picture table; n must be 0
            // to 5, or the array access throws.
            return downloadsType == DownloadsType.SOUNDS ? DownloadManager.getSoundSizes()[n] : DownloadManager.getPictureSizes()[n];
        }
    }
}
