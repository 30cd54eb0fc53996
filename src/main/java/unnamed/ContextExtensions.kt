package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.dordario.ev.R

/**
 * Starts cls with the given extras. flags, when given, replace the intent's flags. A context
 * that is not an activity needs FLAG_ACTIVITY_NEW_TASK, which is added then.
 */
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
