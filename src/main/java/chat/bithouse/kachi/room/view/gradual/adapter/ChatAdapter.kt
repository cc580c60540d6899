package chat.bithouse.kachi.room.view.gradual.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import chat.bithouse.kachi.biz.base.data.gift.BaseChat
import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo
import chat.bithouse.kachi.biz.base.utils.getLocalizedText
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.databinding.ListItemCommentGiftBinding
import chat.bithouse.kachi.databinding.ListItemCommentSystemBinding
import chat.bithouse.kachi.databinding.LiveChatHeadLayoutBinding
import chat.bithouse.kachi.databinding.LiveChatLayoutBinding
import chat.bithouse.kachi.databinding.LiveChatLuckyGiftLayoutBinding
import chat.bithouse.kachi.room.data.RoomCommentMsgInfo
import chat.bithouse.kachi.room.data.RoomKickInfo
import chat.bithouse.kachi.room.data.RoomMemberJoinInfo
import chat.bithouse.kachi.room.data.RoomSilenceInfo
import chat.bithouse.kachi.room.manager.ChatAdapterListener
import chat.bithouse.kachi.room.view.RoomHeaderManager
import chat.bithouse.kachi.room.view.gradual.data.ChatLuckyGift
import chat.bithouse.kachi.room.view.gradual.data.ChatRedBag
import chat.bithouse.kachi.room.view.gradual.data.ChatRoomHot
import chat.bithouse.kachi.room.view.gradual.data.ChatSystem
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The room's public screen: comments with the sender's head line, gift and lucky gift messages, and one-line
 * system texts (joins, kicks, silences, red packets, room heat). Taps on a sender go to [listener].
 */
class ChatAdapter : BaseQuickAdapter<BaseChat, BaseViewHolder>(0) {
    var listener: ChatAdapterListener? = null

    override fun getDefItemViewType(position: Int): Int = data[position].chatType

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            BaseChat.TYPE_COMMENT -> ChatCommentViewHolder(LiveChatLayoutBinding.inflate(inflater, parent, false))
            BaseChat.TYPE_GIFT -> GiftViewHolder(ListItemCommentGiftBinding.inflate(inflater, parent, false))
            BaseChat.TYPE_LUCKY_GIFT -> LuckyGiftViewHolder(LiveChatLuckyGiftLayoutBinding.inflate(inflater, parent, false))
            else -> TextViewHolder(ListItemCommentSystemBinding.inflate(inflater, parent, false))
        }
    }

    override fun convert(holder: BaseViewHolder, item: BaseChat) {
        when (holder) {
            is ChatCommentViewHolder -> (item as? RoomCommentMsgInfo)?.let { comment ->
                holder.comment = comment
                bindHead(holder.binding.includeHead, comment.userid, comment.nickname, comment.avatar)
                holder.contentView?.text = comment.content
                holder.resetBubble()
            }
            is GiftViewHolder -> (item as? GiftMsgInfo)?.let { gift ->
                val sender = gift.sender
                bindHead(holder.binding.includeHead, sender?.uid, sender?.nickname, sender?.avatar)
                holder.binding.tvChatGiftname.text = gift.giftinfo?.giftname
                holder.binding.tvGiftCount.text = (gift.giftNum ?: 1).toString()
                RoomHeaderManager.loadImage(holder.binding.imgChatGiftIcon, gift.giftinfo?.icon)
            }
            is LuckyGiftViewHolder -> (item as? ChatLuckyGift)?.let { lucky ->
                val sender = lucky.sender
                bindHead(holder.binding.includeHead, sender?.uid, sender?.nickname, sender?.avatar)
                holder.binding.tvChatGiftname.text = lucky.giftinfo?.giftname
                holder.binding.tvGiftCount.text = (lucky.giftNum ?: 1).toString()
                RoomHeaderManager.loadImage(holder.binding.imgChatGiftIcon, lucky.giftinfo?.icon)
                // What the lucky gift won, in the user's language when the message carries it.
                val draw = lucky.drawGift
                holder.binding.chatComment.text = draw?.gainTextLang?.getLocalizedText() ?: draw?.gainText
                RoomHeaderManager.loadImage(holder.binding.ivGiftIcon, draw?.itemIcon)
            }
            is TextViewHolder -> {
                holder.binding.chatComment.text = when (item) {
                    is RoomMemberJoinInfo -> "${item.nickname.orEmpty()} ${item.text.orEmpty()}"
                    is RoomKickInfo -> item.nickname
                    is RoomSilenceInfo -> item.nickname
                    is ChatRedBag -> item.content
                    // A heat or PK row names its users (the contributors, the PK's winners) after its text.
                    is ChatRoomHot -> item.content + item.users.orEmpty().mapNotNull { it.user?.nickname }.takeIf { it.isNotEmpty() }?.joinToString(", ", " ").orEmpty()
                    is ChatSystem -> item.content
                    else -> ""
                }
                val info = item as? RoomMemberJoinInfo
                if (info != null) {
                    holder.binding.chatComment.setSingleClickListener(ChatMemberJoinClick(this, info))
                } else {
                    holder.binding.chatComment.setOnClickListener(null)
                    holder.binding.chatComment.isClickable = false
                }
            }
        }
    }

    private fun bindHead(head: LiveChatHeadLayoutBinding, uid: String?, nickname: String?, avatar: String?) {
        head.tvChatNickname.text = nickname
        RoomHeaderManager.loadImage(head.imgChatAvatar, avatar)
        head.root.setOnClickListener {
            listener?.onUserClick(BizUserInfo().also {
                it.uid = uid
                it.nickname = nickname
                it.avatar = avatar
            }, "barrage_user_nickname")
        }
    }

    /** A user comment; [contentView] shows its text in a bubble. */
    class ChatCommentViewHolder(@JvmField val binding: LiveChatLayoutBinding) : BaseViewHolder(binding.root) {
        var comment: RoomCommentMsgInfo? = null
        val contentView: TextView? get() = binding.chatComment

        /** Back to the plain bubble, before a custom one is drawn. */
        fun resetBubble() {
            binding.ivChatBubble.setImageDrawable(null)
        }
    }

    class GiftViewHolder(val binding: ListItemCommentGiftBinding) : BaseViewHolder(binding.root)

    /** A lucky gift (group message 269): the gift sent and what its draw won. */
    class LuckyGiftViewHolder(val binding: LiveChatLuckyGiftLayoutBinding) : BaseViewHolder(binding.root)

    class TextViewHolder(val binding: ListItemCommentSystemBinding) : BaseViewHolder(binding.root)
}
