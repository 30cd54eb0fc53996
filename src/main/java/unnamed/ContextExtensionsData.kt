@file:JvmName("ContextExtensionsKt")
@file:JvmMultifileClass

package unnamed

import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import com.dordario.ev.util.preferences.AppPreferences
import com.dordario.ev.util.preferences.AppSecurePreferences
import com.dordario.ev.view.settings.backup.objects.BackupOfflineType
import com.google.gson.reflect.TypeToken
import me.leolin.shortcutbadger.ShortcutBadger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The members of ContextExtensionsKt that read the app's data (purchases, cards, events, backups).

/**
 * The purchases stored for this install in the info table (InfoStore; saved there from the
 * server's answer after a login, restore or verified purchase). An install without purchases,
 * or whose stored data can't be read, gets an empty list, so everything stays locked.
 */
fun getUnlockedUnits(context: Context): List<PurchaseItem> =
    parsePurchases(InfoStore.INSTANCE.getStoredItems(context))

/** The same purchases as kept in the encrypted preference (AppSecurePreferences.purchasedData). */
fun getSavedSelections(): List<PurchaseItem> =
    parsePurchases(AppSecurePreferences.INSTANCE.purchasedData)

private fun parsePurchases(json: String?): List<PurchaseItem> {
    if (json.isNullOrBlank()) {
        return emptyList()
    }
    return try {
        @Suppress("UNCHECKED_CAST")
        (AppUtils.fromJson(json, object : TypeToken<List<PurchaseItem>>() {}.type) as? List<PurchaseItem>)
            ?.filterNotNull() ?: emptyList()
    } catch (e: Exception) {
        e.logError(true)
        emptyList()
    }
}

/** How many words of book (1 to 6) have a learning card, i.e. have been started (600 less this remain). */
fun getDbIntValue(context: Context, book: Int): Int =
    try {
        // The card DAO is the cards_db SQLiteOpenHelper (CardDatabase).
        val db = (AppDatabase.getDao(context) as SQLiteOpenHelper).readableDatabase
        DatabaseUtils.queryNumEntries(db, "card_table", "book_id = ?", arrayOf(book.toString())).toInt()
    } catch (e: Exception) {
        e.logError(true)
        0
    }

/** Number of cards of books 1 to 6 due for review now (the review badge and reminder). */
fun Context.getDefaultCardCount(): Int = getCursorCount(this, 0)

/** Number of cards of book (1 to 6; 0 = all six) due for review now. */
fun getCursorCount(context: Context, book: Int): Int =
    try {
        AppDatabase.getDao(context).getCursorByStatus(book)?.use { it.count } ?: 0
    } catch (e: Exception) {
        e.logError(true)
        0
    }

/** Due-card counts of the review list's rows: all books first, then books 1 to 6. */
fun getCardList(context: Context): List<Int> = (0..6).map { getCursorCount(context, it) }

/**
 * True when this install's stored purchases include book (1 to 6), or all six books for 0. An
 * install without purchases gets false.
 */
fun isUnitUnlocked(context: Context, book: Int): Boolean {
    val purchases = getUnlockedUnits(context)
    return if (book == 0) {
        PermissionHelper.INSTANCE.hasAllPermissions(purchases)
    } else {
        PermissionHelper.INSTANCE.getPermissions(purchases).getOrNull(book - 1) == 1
    }
}

/** Number of flashcards not studied yet (the flashcards badge). */
fun getPendingCount(context: Context): Int =
    try {
        AppDatabase.getDao(context).count()
    } catch (e: Exception) {
        e.logError(true)
        0
    }

/** After the cards changed (reset, restore, import): puts the new due count on the launcher badge. */
fun sendUnlockStats(context: Context) {
    try {
        ShortcutBadger.applyCount(context, context.getDefaultCardCount())
    } catch (e: Exception) {
        e.logError(false)
    }
}

/**
 * Logs event to Analytics. save also keeps it in the app's own usage record
 * (AppPreferences.saveEvent, which merges it with earlier events of the same name); saveOnly keeps
 * it there without sending it to Analytics.
 */
@JvmOverloads
fun Context.logEvent(event: EventTypes, save: Boolean = false, saveOnly: Boolean = false) {
    try {
        if (save || saveOnly) {
            AppPreferences.INSTANCE.saveEvent(event)
        }
        if (!saveOnly) {
            logAnalytics(this, event.name, event.parameters)
        }
    } catch (e: Exception) {
        e.logError(false)
    }
}

/**
 * logEvent for Java callers that pass Kotlin's default-argument mask: bit 2 leaves save, bit 4
 * saveOnly at its default (false); marker is unused.
 */
fun logEvent(context: Context, event: EventTypes, save: Boolean, saveOnly: Boolean, mask: Int, marker: Any?) {
    context.logEvent(event, save && mask and 2 == 0, saveOnly && mask and 4 == 0)
}

/** Same as logEvent (mask form), under the name some callers use. */
fun logAnalyticsEvent(context: Context, event: EventTypes, save: Boolean, saveOnly: Boolean, mask: Int, marker: Any?) {
    logEvent(context, event, save, saveOnly, mask, marker)
}

/** Same as logEvent (mask form), under the name some callers use. */
fun sendEvent(context: Context, event: EventTypes, save: Boolean, saveOnly: Boolean, mask: Int, marker: Any?) {
    logEvent(context, event, save, saveOnly, mask, marker)
}

/**
 * Saves a copy of the user's learning database (cards_db: cards, progress, bookmarks, edited
 * words, flashcards) in the backup folder the user chose (Settings > Backup), as
 * "backup-<date>-<kind>", the form the manual backup uses; restore lists it like those. Without a
 * chosen folder there is nowhere to put it and nothing is saved. Failures are only logged.
 */
fun Context.exportBackup(type: BackupOfflineType) {
    try {
        val location = BackupUris.getBackupLocation()
        val source = getDatabasePath("cards_db")
        if (location.isEmpty() || !source.exists()) {
            return
        }
        val tree = Uri.parse(location)
        val folder = DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree))
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        val name = String.format(Locale.ENGLISH, "backup-%s-%s", date, backupLabel(type))
        val target = DocumentsContract.createDocument(contentResolver, folder, "application/octet-stream", name) ?: return
        contentResolver.openOutputStream(target)?.use { output ->
            source.inputStream().use { it.copyTo(output) }
        }
    } catch (e: Exception) {
        e.logError(true)
    }
}

private fun backupLabel(type: BackupOfflineType): String =
    when (type) {
        BackupOfflineType.APP_UPDATE -> "AppUpdate"
        BackupOfflineType.LOGOUT -> "Logout"
        BackupOfflineType.AUTO_BACKUP -> "AutoBackup"
    }
