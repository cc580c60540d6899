/*
 * Makes the first occurrence of a target string clickable, in a chosen color, without underline or
 * highlight. Each click is tracked and then throttled before the callback runs. The second
 * overload gives Java callers a nullable typeface that maps to the default.
 */
package chat.bithouse.kachi.biz.base.utils

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.tordenix.rum.android.sdk.track.TrackInstrument

/**
 * 添加点击区域
 */
fun SpannableStringBuilder.addClickSpan(
    target: String,
    tarFontColor: Int,
    tarFontTypeface: Typeface = Typeface.DEFAULT,
    callback: () -> Unit
) {
    // Only the first match is used, and a missing target leaves the builder unchanged.
    val start = indexOf(target)
    if (start == -1) return
    val end = start + target.length
    setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                TrackInstrument.trackViewOnClick(widget)
                // The key is this span, so clicking another view or span in between resets the 500
                // ms wait.
                this.throttleClick {
                    callback()
                }
            }

            // linkColor is set too so that the theme's link color does not override the chosen
            // one. Passing Typeface.DEFAULT keeps the TextView's own typeface.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = tarFontColor
                ds.linkColor = tarFontColor
                ds.bgColor = Color.TRANSPARENT
                if (tarFontTypeface != Typeface.DEFAULT) {
                    ds.typeface = tarFontTypeface
                }
            }
        },
        start, end,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

/**
 * Without its own JVM name, this would compile to the same static signature as the extension
 * above.
 */
@JvmName("addClickSpanTo")
fun addClickSpan(
    builder: SpannableStringBuilder,
    target: String,
    tarFontColor: Int,
    tarFontTypeface: Typeface? = null,
    callback: () -> Unit
) = builder.addClickSpan(target, tarFontColor, tarFontTypeface ?: Typeface.DEFAULT, callback)
