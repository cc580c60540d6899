package chat.bithouse.kachi.main.message.conversation.adapter

import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.kt.loadWithCircle
import chat.bithouse.kachi.biz.im.data.TConversation
import chat.bithouse.kachi.main.message.fragment.IMMessageSubBaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Conversation rows: avatar, name (or remark) and the user's remark for the peer, last message,
 * time and unread badge. Payload updates from IMMessageSubBaseFragment.ConversationDiffCallback
 * rebind the whole row.
 */
class IMConversationAdapter : BaseQuickAdapter<TConversation, IMConversationAdapter.ConversationViewHolder>(R.layout.im_conversation_item) {

    var conversationAdapterListener: IMMessageSubBaseFragment.ConversationAdapterListener? = null

    class ConversationViewHolder(view: View) : BaseViewHolder(view)

    override fun convert(holder: ConversationViewHolder, item: TConversation) {
        holder.getView<ImageView>(R.id.img_conversation_avatar).loadWithCircle(item.faceUrl)
        holder.setText(R.id.tv_conversation_nickname, item.remark.ifEmpty { item.showName.orEmpty() })
        // The remark the user gave the peer, in brackets after the name, as the other user lists show it.
        holder.setText(R.id.remarkTV, "( ${item.relationRemark} )")
        holder.setGone(R.id.remarkTV, item.relationRemark.isBlank())
        holder.setText(R.id.tv_conversation_snippet, item.lastMessageText.orEmpty())
        val time = item.lastMessageTime ?: 0L
        holder.setText(R.id.tv_conversation_time, if (time > 0) DateUtils.getRelativeTimeSpanString(time * 1000) else "")
        val unread = holder.getView<TextView>(R.id.tv_conversation_unread_num)
        unread.visibility = if (item.unreadCount > 0) View.VISIBLE else View.GONE
        unread.text = if (item.unreadCount > 99) "99+" else item.unreadCount.toString()
    }

    override fun convert(holder: ConversationViewHolder, item: TConversation, payloads: List<Any>) = convert(holder, item)

    companion object {
        @JvmField
        val DEFAULT_VIEW_TYPE = 0
    }
}
