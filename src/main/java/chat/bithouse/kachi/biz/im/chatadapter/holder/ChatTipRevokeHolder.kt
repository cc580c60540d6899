/*
 * Shows a fixed revoke notice, choosing the own-message or other-party string by selfSend. A null
 * model leaves the text view untouched.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.view.View
import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.im.data.CustomMessage

open class ChatTipRevokeHolder(itemView: View) : ChatEmptyHolder<CustomMessage>(itemView) {
    var contentView: TextView? = null
    override fun bind(model: Any?, position: Int) {
        setModel(model as CustomMessage?, position)
    }

    override fun setModel(model: CustomMessage?, position: Int) {
        val textView = this.contentView
        super.setModel(model, position)
        if (model == null)
            return
        // Made visible on every non-null bind.
        textView?.setVisible(true)
        // The text comes only from string resources; the message content itself is not shown.
        textView?.text =
            StringUtils.getString(if (model.selfSend) R.string.zijichehuifang_chehuixiaoxi_tishiyu else R.string.duifangchehuifang_chehuixiaoxi_tishiyu)
    }

}
