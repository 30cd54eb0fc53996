@file:JvmMultifileClass
@file:JvmName("ContextUtils")

package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.ActivityCompat
import com.dordario.ev.R

/** True when the device has a connected network (same as hasNetworkConnection). */
fun isNetworkAvailable(context: Context): Boolean = hasNetworkConnection(context)

/** Same check as ContextExtensionsKt.hasPermission, under the name some callers use. */
@JvmName("hasPermission")
fun hasPermissionGranted(context: Context, permission: String): Boolean = hasPermission(context, permission)

/** Asks for POST_NOTIFICATIONS (Android 13 and later) with request code 103, whose result MainPresenter.onRequestPermissionsResult handles. */
fun requestNotificationPermission(activity: Activity) {
    if (Build.VERSION.SDK_INT >= 33) {
        ActivityCompat.requestPermissions(activity, arrayOf("android.permission.POST_NOTIFICATIONS"), 103)
    }
}

/** Keeps the activity in its orientation while a guide (showcase, tour prompt) is on it, as an exercise does in the tutorial; false lets it rotate again. */
fun setGuideMode(activity: Activity, enabled: Boolean) = setOrientationLock(activity, enabled)

/** The installed app's version name (sent with the server status check), or "" if unknown. */
fun getVersionInfo(context: Context): String =
    try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        e.logError(false)
        ""
    }

/** Logs to Analytics the user's answer to the rating prompt (rated or not); same as logSession. */
fun saveRateChoice(context: Context, rated: Boolean) {
    logSession(context, rated)
}

/** Opens the app's page in the Play Store app, or on the Play website when there is no store app. */
fun openStorePage(context: Context) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.store_market_url))))
    } catch (e: Exception) {
        openBrowserUrl(context, context.getString(R.string.store_web_url))
    }
}
