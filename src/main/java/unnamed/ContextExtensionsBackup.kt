@file:JvmName("ContextExtensionsKt")
@file:JvmMultifileClass

package unnamed

import android.content.Context
import com.dordario.ev.R
import com.dordario.ev.util.preferences.AppPreferencesNonBackup
import com.dordario.ev.util.preferences.AppSecurePreferences
import com.dordario.ev.util.preferences.AppSettings

// The member of ContextExtensionsKt for the online backup.

/**
 * Uploads the learning database (cards_db) to the app's server as the signed-in user's online
 * backup (POST sud); the online restore (LibraryDownloader) brings the newest one back. Like that
 * restore it needs a connection, a signed-in user and a purchase. auto is the automatic backup
 * after studying: made only while it is switched on in the backup screen, the data changed since
 * the last upload and that upload is over an hour old. callback gets 0 once the server keeps the
 * copy, else the message to show.
 */
fun Context.backupDatabase(auto: Boolean, callback: ((Int) -> Unit)? = null) {
    val state = AppPreferencesNonBackup.INSTANCE
    if (auto && !(AppSettings.instance.autoBackupOnline && state.isUserDatabaseChanged() && state.isUserDataStoreOutdated())) {
        return
    }
    val user = AppSecurePreferences.INSTANCE
    val refusal = when {
        !hasNetworkConnection(this) -> R.string.network_unavailable
        !user.isLoggedIn() -> R.string.backup_login_required
        !user.hasPurchases() -> R.string.backup_purchase_required
        else -> 0
    }
    if (refusal != 0) {
        callback?.invoke(refusal)
        return
    }
    TicketApiClient.factory.getInstance().uploadDatabase(0, getDatabasePath("cards_db")) { answer: Any? ->
        if ((answer as? ApiResponse)?.status == 0) {
            state.setLastUserDataStoreTimeStamp(System.currentTimeMillis())
            state.setUserDatabaseChanged(false)
            callback?.invoke(0)
        } else {
            callback?.invoke(R.string.backup_upload_failed)
        }
    }
}
