/*
 * Sets a paint's typeface to the display_bold font resource, replacing whatever typeface the paint
 * held before.
 */
package chat.bithouse.kachi.room.view

import android.content.Context
import android.graphics.Paint
import androidx.core.content.res.ResourcesCompat
import chat.bithouse.kachi.R

internal class TextTypefaceSetter(
    private val context: Context
) : (Paint) -> Unit {
    override fun invoke(paint: Paint) {
        paint.typeface = ResourcesCompat.getFont(context, R.font.display_bold)
    }
}
