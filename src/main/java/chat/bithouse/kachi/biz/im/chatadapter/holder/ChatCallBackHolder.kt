/*
 * A row holder that shows a fixed text with a clickable part, which starts a video call to the
 * message sender, passing 0 as the third argument. It matches ChatAudioCallBackHolder except for
 * that number.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.addClickSpan
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.im.data.XMessage

open class ChatCallBackHolder(view: View) : ChatEmptyHolder<XMessage>(view) {

    var contentText : TextView?= null

    override fun bind(position: Int, item: Any?) {
        setModel(item as XMessage?, position)
    }

    override fun setModel(message: XMessage?, position: Int) {
        val contentTextLite = contentText
        // contentText was read into a local before this call. A null message stops after the base
        // binding.
        super.setModel(message, position)
        if (message == null) {
            return
        }
        contentTextLite?.setVisible(true)
        val connectedSpanStr = StringUtils.getString(R.string.shiping_zhuangtai_weijieting4)
        val span = StringUtils.getString(R.string.shiping_zhuangtai_weijieting3)
        // If contentText is null, none of the text, span or movement method is applied.
        contentTextLite?.text = SpannableStringBuilder(span).apply {
            addClickSpan(this, connectedSpanStr,
                Color.parseColor("#1B94FF"),
                null,{
                    if (!TextUtils.isEmpty(message.timMessage.getSender())) {
                        val id = message.timMessage.getSender()
                        // The lambda captures the bound message, so a rebound holder keeps using
                        // its own span's message until the text is rebuilt.
                        RouterConfig.Video.openVideoCall(id,null, 0, "1")
                    }
                })
        }
        contentTextLite?.movementMethod = LinkMovementMethod.getInstance()
    }
}
