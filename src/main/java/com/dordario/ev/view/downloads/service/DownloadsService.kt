/*
 * Runs a bound Android service that keeps the download items in memory, keyed by item code, and
 * listens for command broadcasts on one action string. Each command is routed, by the item's state
 * or by the dialog button pressed, to the download worker or to the task handler. Worker results
 * come back through the DownloadListener overrides. These update the map and then either push the
 * item to the downloadQueue LiveData or send a local "UpdateView" broadcast that carries an action
 * code. onCreate must run before any command or callback arrives, because it sets up both lateinit
 * managers and attaches the handler and the worker.
 */
package com.dordario.ev.view.downloads.service

import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import com.dordario.ev.view.downloads.objects.DownloadState
import com.dordario.ev.view.downloads.objects.DownloadsType
import com.dordario.ev.view.downloads.objects.UnZipErrorType
import java.lang.ref.WeakReference
import java.util.zip.ZipException
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.acra.ACRA
import unnamed.ComponentLifecycle
import unnamed.DownloadController
import unnamed.DownloadItem
import unnamed.DownloadItemFactory
import unnamed.DownloadProgress
import unnamed.DownloadsBinder

class DownloadsService : Service(), DownloadListener {
    private lateinit var broadcastManager: LocalBroadcastManager
    private lateinit var notificationManager: NotificationManager

    private var bound: Boolean = false

    private val binder = DownloadsBinder(this)
    private val updateViewIntent = Intent("com.dordario.ev.DownloadService.UpdateView")
    val downloadQueue = MutableLiveData<DownloadItem>()
    /**
     * The worker and the presenter hold this service only through weak references. The worker
     * receives the service again through init(this) in onCreate.
     */
    private val downloadWorker: DownloadController = DownloadManager(WeakReference(this))
    private val taskHandler: ComponentLifecycle = DownloadsPresenter(WeakReference(this))
    /**
     * Keyed by DownloadItem.code, so storing a second item with the same code replaces the first
     * rather than adding an entry.
     */
    private val downloadItems: MutableMap<Int, DownloadItem> = mutableMapOf()

    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Intents with no action are dropped here, and handleCommand checks the action string
            // again before reading the command code.
            if (intent == null || intent.action == null) return
            handleCommand(intent)
        }
    }

    override fun onBind(intent: Intent): IBinder {
        bound = true
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        // Both managers are assigned before attach and init, because a callback that reached a
        // lateinit field before assignment would throw.
        broadcastManager = LocalBroadcastManager.getInstance(this)
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        taskHandler.attach(this)
        downloadWorker.init(this)

        // 4: receiver is not exported
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(
            actionReceiver,
            IntentFilter("com.dordario.ev.view.downloads.service.action"),
            4
        ) else registerReceiver(actionReceiver, IntentFilter("com.dordario.ev.view.downloads.service.action"))
    }

    override fun onDestroy() {
        // Unregistering first stops new commands from reaching the handler or worker while they
        // are being torn down.
        unregisterReceiver(actionReceiver)
        // DETACH takes the service out of the foreground but leaves the current notification
        // posted.
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_DETACH)
        taskHandler.onDestroy()
        downloadWorker.onDestroy()
        super.onDestroy()
    }

    override fun onUnbind(intent: Intent): Boolean {
        bound = false
        return super.onUnbind(intent)
    }

    fun shutdown() {
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_DETACH)
        stopSelf()
    }

    /**
     * setValue delivers to active observers at once, so each matching item reaches them in turn.
     * An inactive observer sees only the last item once it becomes active.
     */
    fun publishItemsOfType(type: DownloadsType) {
        downloadItems.values.forEach { item ->
            if (item.type == type) downloadQueue.value = item
        }
    }

    fun publishAllItems() {
        downloadItems.values.forEach { item -> downloadQueue.value = item }
    }

    fun publishItem(item: DownloadItem) {
        downloadQueue.value = item
    }

    fun onItemChanged(itemId: Int) {
    }

    /**
     * Reports busy for as long as the worker says it is not idle.
     */
    fun isDownloading(): Boolean = !downloadWorker.isIdle

    /**
     * When show is true, the notification becomes ongoing and non-cancelable and the service goes
     * foreground with id 1001, declaring the data-sync type on Q and later. When show is false,
     * the service leaves the foreground and reposts id 1001 as a dismissable notification.
     */
    override fun updateNotification(show: Boolean, notificationBuilder: NotificationCompat.Builder) {
        notificationBuilder.setOngoing(show).setAutoCancel(!show)

        try {
            if (show) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(
                        1001,
                        notificationBuilder.build(),
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                    )
                } else {
                    startForeground(1001, notificationBuilder.build())
                }
            } else {
                ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_DETACH)
                notificationManager.notify(1001, notificationBuilder.build())
            }
        } catch (exception: Exception) {
            // A failure, for example the platform refusing a foreground start, is reported
            // silently, and the foreground notification is then removed.
            ACRA.errorReporter.handleSilentException(exception)
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        }
    }

    override fun getItem(itemId: Int): DownloadItem? {
        // Returns null for a code that was never stored; every caller below skips that case.
        return downloadItems[itemId]
    }

    override fun updateItemView(item: DownloadItem, updateView: Boolean) {
        downloadItems[item.code] = item
        if (updateView) publishItem(item)
    }

    /**
     * Builds a new list on each call, so callers may change it without touching the map. It is
     * empty when no item has the type.
     */
    override fun getItems(type: DownloadsType): List<DownloadItem> {
        val allItems = ArrayList<DownloadItem>(downloadItems.size)
        downloadItems.forEach { entry -> allItems.add(entry.value) }

        val filtered = ArrayList<DownloadItem>()
        allItems.forEach { item -> if (item.type == type) filtered.add(item) }

        return filtered
    }

    override fun onProgress(itemId: Int, progressModel: DownloadProgress) {
        val item = getItem(itemId)
        // Progress for an unknown id is ignored. For a known item, the title is replaced by the
        // progress text and the item is published.
        if (item != null) {
            item.progress = progressModel
            item.title = progressModel.progressText
            updateItemView(item, true)
        }
    }

    override fun onItemRemoved(item: DownloadItem) {
        // The map entry is replaced by the installing form of the item, which is published, and
        // only then is the original item unbound.
        updateItemView(DownloadItemFactory.toInstalling(item), true)
        taskHandler.unbind(item)
    }

    override fun onFailure(item: DownloadItem, e: Throwable?) {
        // Any throwable that is not a ZipException is reported as IO_EXCEPTION, including a null
        // one. A missing message is sent as an empty string.
        val errorType =
            if (e is ZipException) UnZipErrorType.ZIP_EXCEPTION else UnZipErrorType.IO_EXCEPTION
        val errorMessage = e?.message ?: ""
        // 1001 is used here as the update-view action code, separate from the notification id of
        // the same value.
        sendViewUpdate(
            item.code,
            1001,
            bundleOf(
                "com.dordario.ev.DownloadService.unzip_fail_reason" to errorType,
                "com.dordario.ev.DownloadService.unzip_error_message" to errorMessage
            )
        )
    }

    /**
     * -------------------------------------------------------------------
     * Private
     * -------------------------------------------------------------------
     */

    private fun showConfirmation(item: DownloadItem) {
        // The deleting form is published first. The bind callback then starts a download of the
        // original item, not the deleting form.
        updateItemView(DownloadItemFactory.toDeleting(item), true)
        taskHandler.bind(item) { downloadWorker.startDownload(item) }
    }

    private fun handleCommand(intent: Intent) {
        if (intent.action != "com.dordario.ev.view.downloads.service.action") return
        // Command codes sent along with the service action broadcast
        when (intent.getIntExtra("com.dordario.ev.DownloadService.action_command", -1)) {
            2001 -> handleItemAction(intent)
            2002 -> handleDeleteDialog(intent)
            2003 -> handleCancel(intent)
            2004 -> handleDownloadType(intent)
            2005 -> handleConfirmDialog(intent)
        }
    }

    private fun handleCancel(intent: Intent) {
        val itemId = intent.getIntExtra("com.dordario.ev.DownloadService.download_item_id", -1)
        if (itemId == -1) return
        val item = getItem(itemId)
        // The item is detached only when button 1 was pressed; any other button leaves it
        // unchanged.
        if (item != null && intent.getIntExtra("com.dordario.ev.DownloadService.dialog_btn", -1) == 1) {
            taskHandler.detach(item)
        }
    }

    private fun handleDownloadType(intent: Intent) {
        // A missing extra, or one that is not a DownloadsType, counts as SOUNDS. Every type other
        // than SOUNDS starts the picture download.
        when (intent.getSerializableExtra("com.dordario.ev.DownloadService.download_type") as? DownloadsType
            ?: DownloadsType.SOUNDS) {
            DownloadsType.SOUNDS -> downloadWorker.downloadAllSounds()
            else -> downloadWorker.downloadAllPictures()
        }
    }

    private fun handleItemAction(intent: Intent) {
        val itemId = intent.getIntExtra("com.dordario.ev.DownloadService.download_item_id", -1)
        if (itemId != -1) dispatchStateAction(itemId)
    }

    private fun dispatchStateAction(itemId: Int) {
        val item = getItem(itemId) ?: return
        // For example, tapping a DOWNLOADING item cancels it and tapping an IN_QUEUE item removes
        // its code from the queue. ERROR sends view action 1003, while FILES_EXISTS and COMPLETED
        // send 1002. Any other state is ignored.
        when (item.state) {
            DownloadState.IDLE, DownloadState.PAUSED, DownloadState.FILES_EXISTS_PARTIAL ->
                downloadWorker.startDownload(item)

            DownloadState.DOWNLOADING -> downloadWorker.cancelDownload(item)
            DownloadState.IN_QUEUE -> downloadWorker.dequeue(item.code)
            DownloadState.ERROR -> sendCompletedUpdate(item)
            DownloadState.FILES_EXISTS, DownloadState.COMPLETED -> sendDeleteUpdate(item)
            else -> Unit
        }
    }

    private fun handleDeleteDialog(intent: Intent) {
        val itemId = intent.getIntExtra("com.dordario.ev.DownloadService.download_item_id", -1)
        if (itemId == -1) return
        val item = getItem(itemId)
        item?.let {
            // Button 0 treats the item as removed and button 1 shows the confirmation; other
            // values do nothing.
            when (intent.getIntExtra("com.dordario.ev.DownloadService.dialog_btn", -1)) {
                0 -> onItemRemoved(it)
                1 -> showConfirmation(it)
            }
        }
    }

    private fun handleConfirmDialog(intent: Intent) {
        val itemId = intent.getIntExtra("com.dordario.ev.DownloadService.download_item_id", -1)
        if (itemId == -1) return
        val item = getItem(itemId)
        item?.let {
            // The button meanings are the reverse of the delete dialog: here 0 shows the
            // confirmation and 1 starts the download.
            when (intent.getIntExtra("com.dordario.ev.DownloadService.dialog_btn", -1)) {
                0 -> showConfirmation(it)
                1 -> downloadWorker.startDownload(it)
            }
        }
    }

    private fun sendDeleteUpdate(item: DownloadItem) {
        sendViewUpdate(item.code, 1002, null)
    }

    private fun sendViewUpdate(itemId: Int, action: Int, bundle: Bundle?) {
        // One Intent object is reused for every broadcast. putExtra overwrites the action and item
        // id on each call, and the optional bundle's keys are added on top.
        val extras = updateViewIntent.extras
        extras?.clear()
        updateViewIntent.putExtra("com.dordario.ev.DownloadService.update_view_action", action)
        updateViewIntent.putExtra("com.dordario.ev.DownloadService.download_item_id", itemId)
        if (bundle != null) updateViewIntent.putExtras(bundle)

        // The broadcast is sent through LocalBroadcastManager, so it reaches only receivers
        // registered in this process.
        broadcastManager.sendBroadcast(updateViewIntent)
    }

    private fun sendCompletedUpdate(item: DownloadItem) {
        sendViewUpdate(item.code, 1003, null)
    }
}
