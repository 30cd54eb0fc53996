/*
 * Kotlin extension helpers for strings and numbers: null-safe capitalisation, HTML to Spanned
 * conversion, a backward whitespace search, an Arabic-block check, bold wrapping and locale-fixed
 * integer formatting.
 */
@file:JvmName("StringUtilsKt")

package unnamed

import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.util.Locale

fun String?.capitalize(): String {
    if (this == null) {
        return ""
    }
    // Only the first UTF-16 char is uppercased, using Locale.ROOT. The rest is left as is, and an
    // empty string comes back unchanged.
    return if (isNotEmpty()) this[0].toString().uppercase(Locale.ROOT) + substring(1)
    else this
}

fun String.toSpanned(): Spanned {
    return HtmlCompat.fromHtml(this, 0)
}

/**
 * Scans from startFrom down to minStart, both inclusive, for a tab, newline, form feed, carriage
 * return or space. For example, "ab cd" with minStart 0 and startFrom 4 returns 2. If nothing
 * matches, minStart is returned, the same value as a match at minStart.
 */
fun String.findSpaceBackward(minStart: Int, startFrom: Int): Int {
    for (i in startFrom downTo minStart) {

        val ch = this[i]
        if (ch == '\t' || ch == '\n' || ch == '\u000C' || ch == '\r' || ch == ' ') {

            return i
        }
    }

    return minStart
}

fun String.containsArabic(): Boolean {
    for (element in this) {
        // Checks each UTF-16 char on its own against 0x600..0x6E0 inclusive.
        val codePoint = element.toString().codePointAt(0)

        if (codePoint in 0x600..0x6E0) {
            return true
        }
    }

    return false
}

fun String.wrapBold(): String {
    return "<b>$this</b>"
}

/**
 * Locale.ENGLISH keeps the digits ASCII whatever the device locale. Java callers see these as
 * formatInt and formatLong.
 */
@JvmName("formatInt")
fun Int.toStringEn(): String {
    return String.format(Locale.ENGLISH, "%d", this)
}

@JvmName("formatLong")
fun Long.toStringEn(): String {
    return String.format(Locale.ENGLISH, "%d", this)
}
