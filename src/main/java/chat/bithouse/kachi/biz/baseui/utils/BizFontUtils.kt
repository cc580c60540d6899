/*
 * Loads the app's display typefaces from font resources once each, on first access under a lock,
 * and serves them to Kotlin through the properties and to Java through static getters. A resource
 * that resolves to null or throws Resources.NotFoundException never reaches callers: the medium
 * and regular faces fall back to Typeface.DEFAULT and the bold face to Typeface.DEFAULT_BOLD.
 */
package chat.bithouse.kachi.biz.baseui.utils

import android.content.res.Resources
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils

object BizFontUtils {

    /**
     * Renamed so that this property's JVM getter does not clash with getDisplayMediumTypeface
     * below, and Java sees it as displayMedium().
     */
    @get:JvmName("displayMedium")
    val displayMediumTypeface : Typeface by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        val default = Typeface.DEFAULT
        try {
            // Any exception other than NotFoundException escapes, and lazy stays uninitialized, so
            // the next access tries to load the font again.
            ResourcesCompat.getFont(BizUtils.app, R.font.display_medium) ?: default
        } catch (e: Resources.NotFoundException) {
            default
        }
    }

    @get:JvmName("displayRegular")
    val displayRegularTypeface : Typeface by lazy (
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        val default = Typeface.DEFAULT
        try {
            ResourcesCompat.getFont(BizUtils.app, R.font.display_regular) ?: default
        } catch (e: Resources.NotFoundException) {
            default
        }
    }

    val displayBoldTypeface : Typeface by lazy (
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        val default = Typeface.DEFAULT_BOLD
        try {
            ResourcesCompat.getFont(BizUtils.app, R.font.display_bold) ?: default
        } catch (e: Resources.NotFoundException) {
            default
        }
    }

    @JvmStatic
    fun getDisplayMediumTypeface(): Typeface = displayMediumTypeface

    @JvmStatic
    fun getDisplayRegularTypeface(): Typeface = displayRegularTypeface

    @JvmStatic
    fun getTypeface(): Typeface = displayRegularTypeface
}
