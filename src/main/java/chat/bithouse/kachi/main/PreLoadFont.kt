/*
 * Fetches seven display fonts one after another through ResourcesCompat.getFont, returning only
 * the last one, bold italic. The other six results are discarded. The function is suspend but has
 * no suspension point, so each getFont call blocks whichever thread calls it.
 */
package chat.bithouse.kachi.main

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import chat.bithouse.kachi.R

suspend fun preLoadFont(activity: MainActivity): Typeface? {
    ResourcesCompat.getFont(activity.applicationContext, R.font.display_regular)
    ResourcesCompat.getFont(activity.applicationContext, R.font.display_semibold)
    ResourcesCompat.getFont(activity.applicationContext, R.font.display_medium)
    ResourcesCompat.getFont(activity.applicationContext, R.font.display_heavy_italic)
    ResourcesCompat.getFont(activity.applicationContext, R.font.display_heavy)
    ResourcesCompat.getFont(activity.applicationContext, R.font.display_bold)
    return ResourcesCompat.getFont(activity.applicationContext, R.font.display_bolditalic)
}
