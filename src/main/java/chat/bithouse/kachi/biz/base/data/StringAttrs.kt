/*
 * Renders a marked-up string into a TextView: bindRichText finds <obj>key<obj/> placeholders,
 * looks each key up in a StringAttrs map and replaces it with a styled text run or an
 * asynchronously loaded icon. The text is set at once; each icon later adds a span to the same
 * builder and resets the text, guarded by a per-call token kept as a view tag.
 */
package chat.bithouse.kachi.biz.base.data

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.parseColorOrDefault
import coil.imageLoader
import coil.request.ImageRequest
import coil.target.Target

/**
 * 字符串的属性表示
 *
 */
class StringAttrs(): BizDataInfo() {

    /**
     * Chooses the rendering in bindRichText: "text" or "icon"; any other value makes its
     * placeholder vanish.
     */
    var type: String? = null

    /**
     * Only the exact string "1" counts as bold, see checkIsBold.
     */
    var bold: String? = null

    /**
     * Read only for "icon" entries; when null the placeholder is dropped.
     */
    var url: String? = null

    /**
     * Color string for "text" entries; an unparsable value falls back to the default passed in
     * bindRichText.
     */
    var color: String? = null

    /**
     * Text shown for a "text" entry; null renders as an empty run.
     */
    var content: String? = null

    fun checkIsBold(): Boolean {
        return bold == BOLD_STATUS_YES
    }

    companion object {
        const val BOLD_STATUS_YES = "1"
    }
}

/**
 * 绑定富文本。
 * @param   context
 * @param   text        要显示的字符串。
 * @param   attrsMap    给富文本提供的属性。key 与循环的 <obj>key<obj/> 保持一致。
 * @param   textView    显示富文本的控件
 * @param   imageWidth  图标的宽
 * @param   imageHeight 图标的高
 */
fun bindRichText(
    context: Context,
    text: String,
    attrsMap: Map<String, StringAttrs>,
    textView: TextView,
    imageWidth: Int,
    imageHeight: Int
) {
    val spanBuilder = SpannableStringBuilder()
    // A fresh object each call, so the image callbacks can tell whether the view has since been
    // rebound to other text.
    val bindToken = Any()
    textView.setTag(R.id.tag_rich_text_bind_token, bindToken)

    // The lazy .*? stops at the first closing tag, so "<obj>a<obj/>x<obj>b<obj/>" yields keys "a"
    // and "b" instead of one match.
    val regex = "<obj>(.*?)<obj/>".toRegex()
    val iterator = regex.findAll(text).iterator()
    var lastIndex = 0
    // Font is loaded only when the first bold run appears; NONE is enough since this runs on one
    // thread.
    val boldTypeface by lazy(LazyThreadSafetyMode.NONE) {
        ResourcesCompat.getFont(context, R.font.display_bold)
    }
    while (iterator.hasNext()) {
        val matchResult = iterator.next()
        val range = matchResult.range
        val key = matchResult.groupValues[1]
        // Copies the literal text between the previous placeholder and this one.
        spanBuilder.append(text.substring(lastIndex, range.first))
        // A key missing from the map appends nothing, so the placeholder is removed.
        attrsMap[key]?.let { attrs ->
            when (attrs.type) {
                "text" -> {
                    val span = SpannableString(attrs.content ?: "")
                    attrs.color?.let {
                        span.setSpan(
                            ForegroundColorSpan(it.parseColorOrDefault("#FF03325B")),
                            0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    if (attrs.checkIsBold()) {
                        boldTypeface?.let {
                            span.setSpan(
                                CustomTypefaceSpan(it),
                                0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    spanBuilder.append(span)
                }
                "icon" -> {
                    val url = attrs.url ?: return@let
                    val start = spanBuilder.length
                    // A single object replacement character reserves exactly one position [start,
                    // end) for the image span to cover.
                    val empty = "\uFFFC"
                    spanBuilder.append(empty)
                    val end = spanBuilder.length
                    //加载图标
                    context.imageLoader.enqueue(
                        ImageRequest.Builder(context)
                            .data(url)
                            .target(object : Target {
                                override fun onStart(placeholder: Drawable?) {}

                                override fun onSuccess(result: Drawable) {
                                    //验证前后有没有更换串词
                                    if (textView.getTag(R.id.tag_rich_text_bind_token) == bindToken) {
                                        result.setBounds(0, 0, imageWidth, imageHeight)
                                        val span = CenterImageSpan(result)
                                        spanBuilder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        // Assigning the builder again makes the view render the
                                        // span added after the first assignment.
                                        textView.text = spanBuilder
                                    }
                                }

                                override fun onError(error: Drawable?) {

                                }
                            })
                            .build()
                    )
                }
            }
        }
        // range.last is inclusive, so for "ab<obj>k<obj/>c" the match is 2..13 and scanning
        // resumes at 14 with "c".
        lastIndex = range.last + 1
    }
    // Appends the tail after the last match; with no matches the whole text is copied unchanged.
    if (lastIndex < text.length) {
        spanBuilder.append(text.substring(lastIndex))
    }
    // Shown immediately with empty icon slots; icons fill in as their loads finish.
    textView.text = spanBuilder
}

/**
 * 添加默认行高大小的富文本。
 */
fun bindRichTextDefaultSize(
    context: Context,
    text: String,
    attrsMap: Map<String, StringAttrs>,
    textView: TextView
) {
    // Icons become squares sized to the view's line height.
    val lineHeight = textView.lineHeight
    bindRichText(context, text, attrsMap, textView, lineHeight, lineHeight)
}

/**
 * Same parameters and behaviour as bindRichText, to which it forwards.
 */
fun applyStringAttrs(
    context: Context,
    text: String,
    attrsMap: Map<String, StringAttrs>,
    textView: TextView,
    imageWidth: Int,
    imageHeight: Int
) = bindRichText(context, text, attrsMap, textView, imageWidth, imageHeight)

