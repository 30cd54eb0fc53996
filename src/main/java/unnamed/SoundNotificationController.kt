/*
 * Builds and updates the media notification for a weakly held playback service, filling it from
 * PlaybackService metadata. attachService must run first: it stores the service, gets the
 * NotificationManager and builds the first notification, and on Oreo and above it enters
 * foreground at once with a plain notification. updateNotification rebuilds the builder, and
 * setForeground then either starts foreground with it or leaves foreground and posts it through
 * the manager, both under id 101. Artwork loads asynchronously and re-posts in the remembered mode
 * when it arrives.
 */
package unnamed
import com.dordario.ev.R

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap
import java.lang.ref.WeakReference

class SoundNotificationController(private val soundPlayerHelper: PlaybackService) :
    NotificationController {

    /**
     * The service is held weakly so the controller does not keep it alive; service is null before
     * attachService or after collection, and every use here is null-guarded.
     */
    private var serviceRef: WeakReference<Service?> = WeakReference(null)
    private val service: Service? get() = serviceRef.get()

    /**
     * Set by setupNotification and read by setForeground, so attachService has to run before
     * setForeground.
     */
    private lateinit var mBuilder: NotificationCompat.Builder

    private lateinit var mNotifyManager: NotificationManager
    /**
     * Fetched anew from soundPlayerHelper on every access.
     */
    private val soundInfo get() = soundPlayerHelper.getMetadata()
    /**
     * Remembered so that the artwork callback re-posts in the current mode.
     */
    private var isForeground = false
    private var cachedBitmap: Bitmap? = null

    private fun startForegroundWith(builder: NotificationCompat.Builder) {
        service?.let { soundInfo.attachNotification(builder, it) }
    }

    private fun createBuilder(context: Context): NotificationCompat.Builder {
        val channelId = NotificationHelper.getPronunciationChannelId(context)
        return NotificationCompat.Builder(context, channelId)
    }

    /**
     * Each call makes a new builder and fills title, text and artwork. It then hands the builder
     * to the metadata's attachNotification, adds tap and dismiss intents and the media style, and
     * only then replaces mBuilder.
     */
    private fun setupNotification(context: Context) {
        val builder = createBuilder(context)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        setSmallIcon(builder)
        builder.setOnlyAlertOnce(false)
        builder.setLocalOnly(true)

        fillNotification(builder)
        startForegroundWith(builder)
        builder.setContentIntent(createContentIntent(context))
        builder.setDeleteIntent(createCloseIntent(context))

        // The compact view shows the actions at indices 1, 2 and 3, and the cancel button sends
        // the same close broadcast as dismissal.
        val mediaStyle = androidx.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(1, 2, 3)
            .setShowCancelButton(true).setCancelButtonIntent(createCloseIntent(context))
            .setMediaSession(soundPlayerHelper.getSessionToken())

        builder.setStyle(mediaStyle)
        this.mBuilder = builder
    }


    private fun createContentIntent(context: Context): PendingIntent {
        return PendingIntent.getActivity(
            context,
            10002,
            soundInfo.launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }


    /**
     * A bare title-and-text notification used to enter foreground as soon as the service attaches;
     * from Android Q onward the media playback service type is passed as well.
     */
    private fun showForegroundNotification(context: Context) {
        val builder = createBuilder(context)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        setSmallIcon(builder)
        builder.setLocalOnly(true)
        builder.setOnlyAlertOnce(false)
        builder.setContentTitle(context.getString(2131952634))
        builder.setContentText(context.getString(2131952633))
        builder.setAutoCancel(true)
        service?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                it.startForeground(101, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            else
                it.startForeground(101, builder.build())
        }
    }

    private fun createCloseIntent(context: Context): PendingIntent {
        val newIntent = Intent("com.dordario.ev.unitSoundService.action.close")
        return PendingIntent.getBroadcast(
            context,
            10001,
            newIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }


    private var lastImageUrl: String = ""

    // Shows the cached artwork for the same url, otherwise a placeholder until the image is loaded
    private fun loadArtwork(builder: NotificationCompat.Builder, url: String) {
        // The url is compared with the one from the previous fill. A matching url reuses the
        // cached bitmap, whether placeholder or loaded image; otherwise the placeholder is shown,
        // and a blank url stops there.
        try {
            if (url == lastImageUrl) {
                cachedBitmap?.let {
                    setArtwork(builder, it)
                    return
                }
            }
            val drawable = service?.let { getDrawableById(it, R.drawable.ic_v2_high_volume) }
            setArtwork(builder, drawable?.toBitmap())
            if (url.isBlank()) return
            // When the image loads, it goes into this builder and setForeground re-posts mBuilder,
            // which is the same builder unless setupNotification has run again.
            service?.let { it.loadBitmap(url) { bitmap -> setArtwork(builder, bitmap); setForeground(isForeground) } }


        } catch (e: Exception) {
            AppUtils.logError(e, false)
        }
    }

    private fun setArtwork(builder: NotificationCompat.Builder, bitmap: Bitmap?) {
        // A null bitmap leaves the current icon and cache unchanged.
        bitmap ?: return
        cachedBitmap = bitmap
        builder.setLargeIcon(bitmap)
        soundPlayerHelper.setArtwork(bitmap)
    }

    private fun fillNotification(builder: NotificationCompat.Builder) {
        builder.setContentTitle(soundInfo.title)
        builder.setContentText(soundInfo.artist)
        if (!soundInfo.album.isBlank()) builder.setSubText(soundInfo.album)
        loadArtwork(builder, soundInfo.artworkUrl)
        // Recorded after loading, so the next loadArtwork compares against this url.
        lastImageUrl = soundInfo.artworkUrl
        soundPlayerHelper.setItem(soundInfo)
    }

    private fun setSmallIcon(builder: NotificationCompat.Builder) {
        builder.setSmallIcon(R.drawable.ic_notification)
    }


    private fun initManager(context: Context) {
        mNotifyManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        setupNotification(context)
    }

    /**
     * Without a live service the builder is not rebuilt, and setForeground re-posts the previous
     * one.
     */
    override fun updateNotification(foreground: Boolean) {
        service?.let {
            setupNotification(it)
        }
        setForeground(foreground)
    }

    override fun setForeground(isForeground: Boolean) {
        this.isForeground = isForeground
        mBuilder.setOngoing(isForeground).setAutoCancel(!isForeground)
        try {
            if (isForeground)
                service?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        it.startForeground(101, mBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
                    else
                        it.startForeground(101, mBuilder.build())
                }
            else {
                // When leaving foreground, the same builder is then posted under id 101 through
                // the manager.
                service?.let { it.stopServiceForeground(false) }
                mNotifyManager.notify(101, mBuilder.build())
            }
        } catch (e: Exception) {
            // Any failure is logged, and the service then leaves foreground with true passed
            // instead of false.
            AppUtils.logError(e, true)
            service?.let { it.stopServiceForeground(true) }
        }
    }

    override fun startService(context: Service) {
        context.stopServiceForeground(true)
    }

    override fun attachService(context: Service) {
        this.serviceRef = WeakReference(context)
        initManager(context)
        if (AppUtils.isOreoOrAbove()) showForegroundNotification(context)
    }

    companion object
}
