/*
 * Shows a tip text and turns its link text into a blue clickable span that opens the verification
 * page through ARouter. setModel() hides the text view when the text is empty. It falls back to
 * plain text when linkText is null or empty.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import chat.bithouse.kachi.biz.base.utils.addClickSpan
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.im.data.TipLinkMessage
import com.alibaba.android.arouter.launcher.ARouter

open class ChatTipLInkHolder(itemView: View) : ChatEmptyHolder<TipLinkMessage>(itemView) {
    var contentView: TextView? = null
    var message: TipLinkMessage? = null

    override fun bind(model: Any?, position: Int) {
        setModel(model as TipLinkMessage?, position)
    }

    override fun setModel(model: TipLinkMessage?, position: Int) {
        val textView = this.contentView
        super.setModel(model, position)
        this.message = model
        // A null model returns after the base bind, leaving the view unchanged.
        model ?: return
        textView?.setVisible(model.text.isNotEmpty())
        message?.let {
            if (it.linkText.isNullOrEmpty()) {
                textView?.text = it.text
            } else {
                val linkText = it.linkText
                val text = it.text
                textView?.let {
                    val stringBuilder = SpannableStringBuilder(text)
                    val color = Color.parseColor("#1B94FF")
                    // addClickSpan marks linkText inside the text with the given color. Its tap
                    // handler navigates by route path.
                    stringBuilder.addClickSpan(
                        linkText,
                        tarFontColor = color
                    ) {
                        ARouter.getInstance().build("/app/verification/verification").navigation()
                    }
                    it.text = stringBuilder
                }
                // Without LinkMovementMethod the TextView would not deliver taps to the click
                // span.
                textView?.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

}
