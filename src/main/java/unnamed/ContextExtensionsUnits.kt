@file:JvmName("ContextExtensionsKt")
@file:JvmMultifileClass

package unnamed

import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs whether the user turned the word cards' timer on from its suggestion dialog. */
fun logSetting(context: Context, enabled: Boolean) {
    FirebaseAnalytics.getInstance(context).logEvent("timer_setting", bundleOf("enabled" to enabled))
}
