/*
 * Maps raw language tags onto the app's supported languages and resets the app locale back to the
 * system one.
 */
package chat.bithouse.kachi.biz.base.utils

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import chat.bithouse.kachi.lib.log.Zlog
import java.util.Locale

object AppLanguageManager {
    /**
     * Example: " IN-ID " is trimmed and lowercased to "in-id" and maps to "id"; "en_US" matches
     * neither "en" nor the "en-" prefix, so it yields null, as do blank and unlisted tags.
     */
    fun normalizeLanguageTag(rawTag: String?): String? {
        val tag = rawTag?.trim()?.lowercase(Locale.US).orEmpty()
        if (tag.isBlank()) return null
        return when {
            tag == "en" || tag.startsWith("en-") -> "en"
            tag == "id" || tag == "in" || tag.startsWith("id-") || tag.startsWith("in-") -> "id"
            tag == "ms" || tag.startsWith("ms-") -> "ms"
            tag == "th" || tag.startsWith("th-") -> "th"
            tag == "ar" || tag.startsWith("ar-") -> "ar"
            tag == "pt" || tag.startsWith("pt-") -> "pt"
            tag == "vi" || tag.startsWith("vi-") -> "vi"
            else -> null
        }
    }

    fun resetToSystemLocale(reason: String) {
        val previous = AppCompatDelegate.getApplicationLocales().toLanguageTags()
        lastChangeMillis = 0L
        changeCount = 0
        Zlog.write("AppLanguageManager", "resetApplicationLocales: reason=$reason, previous=$previous, target=system")
        // An empty locale list tells AppCompat to follow the system locales again; the counters
        // above are cleared before this call.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }

    var lastChangeMillis: Long = 0L
    var changeCount: Int = 0
}
