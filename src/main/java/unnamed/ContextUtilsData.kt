@file:JvmName("ContextUtils")
@file:JvmMultifileClass

package unnamed

import android.content.Context
import com.dordario.ev.view.settings.backup.objects.BackupOfflineType

// The members of ContextUtils that read or write the app's data.

/** Same as ContextExtensionsKt.exportBackup: saves an offline backup of the learning database. */
fun createOfflineBackup(context: Context, type: BackupOfflineType) {
    context.exportBackup(type)
}

/** Same as ContextExtensionsKt.logEvent. */
fun logEvent(context: Context, event: EventTypes, save: Boolean, saveOnly: Boolean) {
    context.logEvent(event, save, saveOnly)
}

/** Same as ContextExtensionsKt.logEvent in its default-argument mask form. */
fun logEventWithDefaults(context: Context, event: EventTypes, save: Boolean, saveOnly: Boolean, mask: Int, marker: Any?) {
    logEvent(context, event, save, saveOnly, mask, marker)
}
