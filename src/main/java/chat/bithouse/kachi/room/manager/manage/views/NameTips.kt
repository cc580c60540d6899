/*
 * Inserts a keyword into a string resource and styles the keyword's first match with the
 * color_green_7edd18 color and the display_bold font.
 */
package chat.bithouse.kachi.room.manager.manage.views

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.res.ResourcesCompat
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils

fun createNameTips(context: Context, keyword: String?, resId: Int): SpannableString {
    // A null keyword becomes empty, which indexOf finds at 0, so both spans then cover zero
    // characters.
    val name = keyword ?: ""
    val string = StringUtils.getString(resId, name)
    val spannableString = SpannableString(string)
    // indexOf matches the first occurrence, which can lie in the template text before the inserted
    // keyword.
    val index = string.indexOf(name)
    if (index != -1) {
        spannableString.setSpan(
            ForegroundColorSpan(context.getColor(R.color.color_green_7edd18)),
            index,
            index + name.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // If the font cannot be loaded, the keyword keeps only its color.
        ResourcesCompat.getFont(context, R.font.display_bold)?.let {
            spannableString.setSpan(
                CustomTypefaceSpan(name, it),
                index,
                index + name.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

    }
    return spannableString
}
