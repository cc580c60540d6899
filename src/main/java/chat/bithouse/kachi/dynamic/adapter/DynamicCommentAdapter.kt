/*
 * Binds one comment row for a RecyclerView. onCreateDefViewHolder inflates the comment layout into
 * a Holder, and convert fills that binding with the author, the text and a relative time built
 * from timestamps given in seconds.
 */
package chat.bithouse.kachi.dynamic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.formatRelativeTime
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.databinding.ItemDynamicCommentBinding
import chat.bithouse.kachi.dynamic.bean.CommentBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DynamicCommentAdapter: BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_dynamic_comment) {

    class Holder(val binding: ItemDynamicCommentBinding): BaseViewHolder(binding.root)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return Holder(ItemDynamicCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Both casts throw ClassCastException unless the holder came from onCreateDefViewHolder
        // and the item is a CommentBean.Comment.
        holder as Holder
        item as CommentBean.Comment
        with(holder.binding) {
            item.userInfo?.let {
                avatarIV.loadWithDefaults(it.avatar)
                tvReplyUserName.text = it.nickname
            }
            tvContent.text = item.content
            // Seconds are scaled to milliseconds, and a missing value falls back to now; 1700 and
            // 1760 become 1700000 and 1760000 ms, a 60000 ms gap.
            val commentTime = item.commentTimestamp?.times(1000L) ?: System.currentTimeMillis()
            val currentTime = item.currentTimestamp?.times(1000L) ?: System.currentTimeMillis()
            tvReplyTime.text = commentTime.formatRelativeTime(context, currentTime)
        }
    }
}
