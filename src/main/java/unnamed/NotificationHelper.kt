/*
 * Builds and posts the app's notifications and registers the Android O+ channels they are posted
 * to. Each show method first gets a channel id from a channel getter, then fills a
 * NotificationCompat builder and posts the result under a fixed id. On O and above the getter
 * registers the channel, mostly through createChannel; below O it returns one shared id. The
 * review alarm, service and push notifications use ids 91, 93 and 92, and push notifications add
 * the push id as a tag. cancelServiceNotification removes the service notification through the
 * shared id 93.
 */
package unnamed

import kotlin.Unit

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.util.Patterns
import androidx.core.app.NotificationCompat
import androidx.core.text.HtmlCompat
import com.dordario.ev.R
import com.dordario.ev.services.PushMessage
import com.dordario.ev.view.review.ReviewActivity
import com.dordario.ev.view.settings.PreferencesActivity
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale

object NotificationHelper {
    fun cancelServiceNotification(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        // Id 93 must stay equal to the one posted in showServiceNotification; if no
        // NotificationManager is returned, this call does nothing.
        notificationManager?.cancel(93)
    }

    fun getDownloadsChannelId(context: Context): String {
        // On O and above this registers a silent channel with no badge; below O channels don't
        // exist, so the shared fallback id is returned instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(
                context,
                "Essential_Words_Downloads",
                "File Downloads",
                download@ {
                    setSound(null, null)
                    setShowBadge(false)
                }
            )
        } else {
            "Essential_words"
        }
    }

    fun getPronunciationChannelId(context: Context): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Same silent, badge-less setup as the downloads channel, under its own id.
            createChannel(
                context,
                "Essential_Words_Pronunciation",
                "Pronunciation",
                fun NotificationChannel.() {
                    setSound(null, null)
                    setShowBadge(false)
                }
            )
        } else {
            "Essential_words"
        }
    }

    private fun getReviewChannelId(context: Context): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(
                context,
                "Essential_Words_Review",
                "Review Alarm",
                review@ {
                    // Inside the receiver lambda, audioAttributes reads the new channel's own
                    // attributes, so only the sound URI changes.
                    setSound(
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                        audioAttributes
                    )
                    // Turns vibration back on after createChannel switched it off.
                    enableVibration(true)
                    enableLights(true)
                    lightColor = Color.BLUE
                    setShowBadge(true)
                }
            )
        } else {
            "Essential_words"
        }
    }

    private fun getWordsChannelId(context: Context): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


            createChannel(
                context,
                "Essential_Words",
                "Essential Words",
                words@ {
                    // Same sound, vibration and light setup as the review channel, differing only
                    // in light colour.
                    setSound(
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                        audioAttributes
                    )
                    enableVibration(true)
                    enableLights(true)
                    lightColor = Color.MAGENTA
                    setShowBadge(true)
                }
            )
        } else {
            "Essential_words"
        }
    }

    private fun createWordsCountChannel(context: Context): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Built directly rather than through createChannel so it can use low importance and
            // secret lockscreen visibility; it carries a badge count with no sound, light or
            // vibration.
            val channel = NotificationChannel(
                "Essential_Words_Badge",
                "Review Words Count",
                NotificationManager.IMPORTANCE_LOW
            )
            channel.lockscreenVisibility = Notification.VISIBILITY_SECRET
            channel.enableLights(false)
            channel.enableVibration(false)
            channel.setSound(null, null)
            channel.setShowBadge(true)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.createNotificationChannel(channel)
            "Essential_Words_Badge"
        } else {
            "Essential_words"
        }
    }

    // Registers a public, non-vibrating channel, applies the optional extra setup and returns its id
    private fun createChannel(
        context: Context,
        channelId: String,
        channelName: String,
        config: (NotificationChannel.() -> Unit)?
    ): String {
        val channel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        channel.enableVibration(false)
        // Runs after the defaults so a config can override them; the review and words channels
        // re-enable vibration here.
        config?.invoke(channel)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
        return channelId
    }

    fun showReviewAlarm(context: Context, importance: Int) {
        val intent = Intent(context, ReviewActivity::class.java)
        // CLEAR_TASK together with NEW_TASK discards any existing task, so ReviewActivity opens as
        // the only screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated alarms reuse one PendingIntent
        // and update it, rather than create new ones.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = getReviewChannelId(context)

        val builder = NotificationCompat.Builder(context, channelId)
        val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        builder.setCategory(NotificationCompat.CATEGORY_ALARM)
        val contentTitle = context.getString(R.string.review_notification_title)
        val contentText = context.getString(R.string.review_notification_msg)
        // importance goes straight to setPriority, so callers must pass a NotificationCompat
        // priority value; the light blinks blue 500 ms on and 4000 ms off.
        builder.setContentTitle(contentTitle)
            .setTicker(contentTitle)
            .setContentText(contentText)
            .setSound(notificationSound)
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setPriority(importance)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.ic_essential_logo
                )
            )
            .setLights(Color.BLUE, 500, 4000)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        // Without a NotificationManager the alarm is dropped with no error.
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                ?: return
        notificationManager.notify(91, builder.build())
    }

    fun showServiceNotification(context: Context, importance: Int) {
        val appdnamicsIntent = Intent(context, PreferencesActivity::class.java)
        appdnamicsIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            appdnamicsIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Posts on the low-importance badge channel rather than a channel with sound.
        val channelId = createWordsCountChannel(context)
        val builder = NotificationCompat.Builder(context, channelId)
        builder.setCategory("service")
        val contentTitle = context.getString(R.string.notification_running)
        val contentText = context.getString(R.string.notification_running_new_msg)
        // Neither auto-cancel nor ongoing: tapping opens the preferences screen without dismissing
        // it, yet the user can still swipe it away.
        builder.setContentTitle(contentTitle)
            .setTicker(contentTitle)
            .setContentText(contentText)
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setContentIntent(pendingIntent)
            .setAutoCancel(false)
            .setOngoing(false)
            .setShowWhen(true)
        // A negative value keeps the builder's default priority; for example -1 skips this step
        // while 0 sets priority 0.
        if (importance > -1) {
            builder.priority = importance
        }

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                ?: return
        notificationManager.notify(93, builder.build())
    }

    @JvmStatic
    fun showPushNotification(mContext: Context, intent: PendingIntent?, pushDataModel: PushMessage) {
        var bitmap: Bitmap? = null

        val msgText = pushDataModel.message
        // Pushes with no visible text are dropped before any channel or download work.
        if (msgText == null || msgText.isBlank()) {
            return
        }

        val channelId = getWordsChannelId(mContext)
        val builder = NotificationCompat.Builder(mContext, channelId)

        val imageUrl = pushDataModel.image
        if (imageUrl != null && !imageUrl.isBlank()) {
            // The length check and WEB_URL match keep short or malformed values from reaching the
            // network; the download runs synchronously on the calling thread.
            if (imageUrl.length > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {
                bitmap = downloadBitmap(imageUrl)
            }
        }
        val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)


        // A skipped or failed download leaves bitmap null, so the push falls back to expanded
        // text.
        if (bitmap == null) {
            val bigTextStyle = NotificationCompat.BigTextStyle()
            bigTextStyle.bigText(pushDataModel.message)
            builder.setStyle(bigTextStyle)
        } else {
            val bigPictureStyle = NotificationCompat.BigPictureStyle()
            bigPictureStyle.setBigContentTitle(pushDataModel.title)
            pushDataModel.message?.apply {
                // The summary has its HTML markup stripped, while setContentText below receives
                // the raw message.
                bigPictureStyle.setSummaryText(HtmlCompat.fromHtml(this, 0).toString())
            }
            bigPictureStyle.bigPicture(bitmap)
            builder.setStyle(bigPictureStyle)
        }



        builder.setContentTitle(pushDataModel.title)
            .setAutoCancel(pushDataModel.isAutoCancel)
            .setTicker(pushDataModel.title)
            .setContentIntent(intent)
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setSound(notificationSound)
            .setPriority(1)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    mContext.resources,
                    R.drawable.ic_essential_logo
                )
            )
            .setContentText(pushDataModel.message)

        val timeStamp = pushDataModel.timestamp
        // Without a timestamp the builder keeps its default post time.
        if (timeStamp != null && !timeStamp.isBlank()) {
            builder.setWhen(parseDate(timeStamp))
        }
        val notificationManager =
            mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The tag and id 92 together key the notification: a repeated pushId replaces its earlier
        // notification, while different pushIds stack.
        notificationManager.notify(pushDataModel.pushId.toString(), 92, builder.build())

    }

    private fun downloadBitmap(imageUrl: String): Bitmap? {
        var bm: Bitmap? = null
        try {
            val url = URL(imageUrl)
            // The connection is wrapped for Firebase Performance monitoring before it is opened.
            val conn = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            try {
                conn.doInput = true
                conn.connect()
                val inputStream: InputStream = conn.getInputStream()
                // use closes the stream; decodeStream returns null for data it can't decode, and
                // the caller treats that like a failed download.
                bm = inputStream.use { BitmapFactory.decodeStream(it) }
            } finally {
                // disconnect runs even when reading throws.
                conn.disconnect()
            }
        } catch (e: Exception) {
            // Any failure, from a malformed URL to a network error, is logged and the method
            // returns null.
            e.logError(true)
        }
        return bm
    }

    private fun parseDate(dateStr: String): Long {
        // A new formatter on each call avoids sharing a SimpleDateFormat, which isn't thread-safe;
        // no time zone is set, so the string is read in the device's default zone.
        @SuppressLint("SimpleDateFormat") val simpleDateFormat: SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        return try {
            val date = simpleDateFormat.parse(dateStr)
            // A null parse result or a thrown exception both yield the current time, and that
            // value is passed to setWhen.
            date?.time ?: System.currentTimeMillis()
        } catch (e: Exception) {
            e.logError(false)
            System.currentTimeMillis()
        }
    }

}
