@file:JvmName("ContextExtensionsKt")
@file:JvmMultifileClass

package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dordario.ev.libraries.customTabs.WebViewActivity

/**
 * The custom-tab fallback: url in the app's WebViewActivity (without a title, so each page shows
 * its own). An empty url goes to openBrowserUrl, which tells the user it can't be opened.
 */
fun openWebView(context: Context, url: String?) {
    if (url.isNullOrEmpty()) {
        openBrowserUrl(context, url)
        return
    }
    val intent = Intent(context, WebViewActivity::class.java).putExtra(WebViewActivity.EXTRA_URL, url)
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}
