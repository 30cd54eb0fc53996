@file:JvmName("ContextExtensionsKt")
@file:JvmMultifileClass

package unnamed

import android.app.Activity
import android.app.Service
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.dordario.ev.R
import com.dordario.ev.view.base.BaseActivity
import com.dordario.ev.view.unit.UnitActivity
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Starts cls with the given extras. flags, when given, replace the intent's flags. A context
 * that is not an activity needs FLAG_ACTIVITY_NEW_TASK, which is added then.
 */
@JvmOverloads
fun Context.startActivityWithExtras(cls: Class<*>, extra: Bundle? = null, flags: Int? = null) {
    val intent = Intent(this, cls)
    if (extra != null) {
        intent.putExtras(extra)
    }
    if (flags != null) {
        intent.flags = flags
    }
    if (this !is android.app.Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}

/**
 * Opens url in a browser's custom tab (an ACTION_VIEW intent that carries the custom-tabs session
 * extra; browsers without custom tabs open it as a normal page). Returns false when no app can
 * open it, so the caller can fall back.
 */
fun openCustomTab(context: Context, url: String?): Boolean {
    if (url.isNullOrEmpty()) {
        return false
    }
    return try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val session = Bundle()
        session.putBinder(EXTRA_CUSTOM_TABS_SESSION, null)
        intent.putExtras(session)
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        e.logError(false)
        false
    }
}

/** Opens url in the default browser; tells the user with a toast when that is not possible. */
fun openBrowserUrl(context: Context, url: String?) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url ?: ""))
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    } catch (e: Exception) {
        e.logError(false)
        ToastUtilsKt.showToastRes(context, R.string.toast_cant_carry_out)
    }
}

/** The intent extra by which a browser recognises a custom-tab request. */
private const val EXTRA_CUSTOM_TABS_SESSION = "android.support.customtabs.extra.SESSION"

/** Starts cls with extras (the Java callers' name for startActivityWithExtras). */
fun startActivity(context: Context, cls: Class<*>, extra: Bundle?) {
    context.startActivityWithExtras(cls, extra)
}

fun getLayoutInflater(context: Context): LayoutInflater = LayoutInflater.from(context)

/** Inflates layoutRes into parent (attached when attachToRoot) and returns the inflated root. */
fun inflateView(context: Context, layoutRes: Int, parent: ViewGroup?, attachToRoot: Boolean): View =
    LayoutInflater.from(context).inflate(layoutRes, parent, attachToRoot)

fun getColorValue(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

fun getDrawableById(context: Context, drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)

/** The font resource as a Typeface, or null when it cannot be loaded. */
fun loadTypeface(context: Context, fontRes: Int): Typeface? =
    try {
        ResourcesCompat.getFont(context, fontRes)
    } catch (e: Exception) {
        e.logError(false)
        null
    }

/** The resource id at index of the typed array arrayRes, or defaultRes when there is none. */
fun getResourceIdAt(context: Context, arrayRes: Int, index: Int, defaultRes: Int): Int {
    val array = context.resources.obtainTypedArray(arrayRes)
    return try {
        array.getResourceId(index, defaultRes)
    } finally {
        array.recycle()
    }
}

/** The string resId with arg put into its format specifier. */
fun formatString(context: Context, arg: String, resId: Int): String = context.getString(resId, arg)

/** The string resId with the number arg put into its format specifier. */
fun getFormattedString(context: Context, arg: Int, resId: Int): String = context.getString(resId, arg)

/** Language of the app's current configuration, e.g. "en". */
fun getLanguageCode(context: Context): String {
    val configuration = context.resources.configuration
    val locale = if (Build.VERSION.SDK_INT >= 24) configuration.locales[0] else @Suppress("DEPRECATION") configuration.locale
    return locale.language
}

/** True when the device has a connected network. */
fun hasNetworkConnection(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    @Suppress("DEPRECATION")
    return manager.activeNetworkInfo?.isConnected == true
}

fun hasPermission(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

/** True when the app may write to shared storage (WRITE_EXTERNAL_STORAGE granted). */
fun hasStoragePermission(context: Context): Boolean =
    hasPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

/** Runs action on the UI thread of the fragment's activity; does nothing when it has none. */
fun runOnActivityUi(fragment: Fragment, action: Runnable) {
    fragment.activity?.runOnUiThread(action)
}

/** lock keeps the screen in its current orientation; false lets it rotate again. */
fun setOrientationLock(activity: Activity, lock: Boolean) {
    activity.requestedOrientation =
        if (lock) ActivityInfo.SCREEN_ORIENTATION_LOCKED else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
}

fun showKeyboard(activity: Activity) {
    val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    val focus = activity.currentFocus
    if (focus != null) {
        manager.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT)
    } else {
        @Suppress("DEPRECATION")
        manager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }
}

fun hideKeyboard(context: Context, view: View) {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun copyToClipboard(context: Context, text: String, label: String) {
    val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    manager.setPrimaryClip(ClipData.newPlainText(label, text))
}

/** Opens url in a custom tab, or, when no browser can, in the app's own web view (openWebView). */
fun openUrl(context: Context, url: String?) {
    if (!openCustomTab(context, url)) {
        openWebView(context, url)
    }
}

/** Same as openUrl (server actions "openLink:<url>"). */
fun openLink(context: Context, url: String?) {
    openUrl(context, url)
}

/** Opens the mail app with a message to address; query is the mailto query (subject=..&body=..). */
fun sendEmail(context: Context, address: String, query: String) {
    try {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address?$query"))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    } catch (e: Exception) {
        e.logError(false)
        ToastUtilsKt.showToastRes(context, R.string.toast_cant_carry_out)
    }
}

/** Words per book and per unit: a word's unique id is (book - 1) * 600 + (unit - 1) * 20 + word (word 1 to 20). */
private const val WORDS_PER_BOOK = 600
private const val WORDS_PER_UNIT = 20

/**
 * Opens the unit screen at the word with the given unique id (as search results and word lists
 * carry it: (book - 1) * 600 + (unit - 1) * 20 + word, word counted from 1).
 */
fun openUnit(activity: Activity, uniqueWordId: Int) {
    val index = uniqueWordId - 1
    val book = index / WORDS_PER_BOOK + 1
    val unit = index % WORDS_PER_BOOK / WORDS_PER_UNIT + 1
    openUnitScreen(activity, book, unit, index % WORDS_PER_UNIT)
}

/**
 * Opens book's unit at wordIndex (counted from 0). A BaseActivity opens it itself (it first checks
 * that the app may go on, see checkAccessAllowed); any other activity starts the unit screen.
 */
fun openUnitScreen(activity: Activity, book: Int, unit: Int, wordIndex: Int) {
    if (activity is BaseActivity<*>) {
        activity.openUnit(book, unit, wordIndex)
    } else {
        activity.startActivityWithExtras(
            UnitActivity::class.java,
            bundleOf("book_id" to book, "unit_id" to unit, "word_id" to wordIndex),
        )
    }
}

/**
 * Asks Play for its in-app rating card and shows it when Play hands one out (Play alone decides
 * whether the card appears). Failures are only logged.
 */
fun requestReview(activity: Activity) {
    try {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful && !activity.isFinishing) {
                manager.launchReviewFlow(activity, request.result)
            } else {
                request.exception?.logError(false)
            }
        }
    } catch (e: Exception) {
        e.logError(false)
    }
}

/** Logs to Analytics that the user chose to rate the app (rated) or not. */
fun logSession(context: Context, rated: Boolean) {
    logAnalytics(context, "rate_app", bundleOf("rated" to rated))
}

/**
 * Logs to Analytics how the download (or unpacking) of the sound or picture pack itemCode ended:
 * failed with message, or succeeded.
 */
fun reportDownloadError(context: Context, failed: Boolean, itemCode: Int, message: String?) {
    logAnalytics(
        context,
        "pack_download",
        bundleOf("failed" to failed, "item" to itemCode, "message" to (message ?: "").take(100)),
    )
}

/** Same as reportDownloadError, under the name the download service uses. */
fun logError(context: Context, failed: Boolean, itemCode: Int, message: String?) {
    reportDownloadError(context, failed, itemCode, message)
}

/** Sends one event to Firebase Analytics; analytics never breaks the caller, failures are only logged. */
internal fun logAnalytics(context: Context, name: String, parameters: Bundle?) {
    try {
        FirebaseAnalytics.getInstance(context).logEvent(name, parameters)
    } catch (e: Exception) {
        e.logError(false)
    }
}

/**
 * Asks for the storage permission that pack downloads need (the answer comes to the activity's
 * onRequestPermissionsResult with requestCode, 103 when not given).
 */
@JvmOverloads
fun openWriteSettings(activity: Activity, requestCode: Int? = null) {
    ActivityCompat.requestPermissions(
        activity,
        arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE),
        requestCode ?: 103,
    )
}

/** openWriteSettings for Java callers that pass Kotlin's default-argument mask (bit 1: no requestCode). */
fun openWriteSettings(activity: Activity, requestCode: Int?, mask: Int, marker: Any?) {
    openWriteSettings(activity, if (mask and 1 != 0) null else requestCode)
}

/** Takes the service out of the foreground; removeNotification also removes its notification. */
fun Context.stopServiceForeground(removeNotification: Boolean) {
    val service = this as? Service ?: return
    ServiceCompat.stopForeground(
        service,
        if (removeNotification) ServiceCompat.STOP_FOREGROUND_REMOVE else ServiceCompat.STOP_FOREGROUND_DETACH,
    )
}
