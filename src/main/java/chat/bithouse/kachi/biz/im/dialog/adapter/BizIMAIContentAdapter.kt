/*
 * Lists AI reply items, one row each, showing the item's content and an edit icon that passes that
 * item to onClickEdit. Rows come from view binding in onCreateDefViewHolder, which is why the base
 * layout id is 0.
 */
package chat.bithouse.kachi.biz.im.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.im.data.BizIMAIReplyInfo
import chat.bithouse.kachi.biz.im.databinding.BizImAiItemContentBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Objects

class BizIMAIContentAdapter : BaseQuickAdapter<BizIMAIReplyInfo.AIChatItem, BaseViewHolder>(0) {

    /**
     * Does nothing until the owner assigns a handler.
     */
    var onClickEdit:((item: BizIMAIReplyInfo.AIChatItem) -> Unit) = {}

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return Holder(Objects.requireNonNull(BizImAiItemContentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)))
    }

    override fun convert(holder: BaseViewHolder, item: BizIMAIReplyInfo.AIChatItem) {
        (holder as Holder).binding.let {
            it.tvItemAiMsg.text = item.content
            // Rebound on every bind, so a recycled row always reports the item it currently shows.
            it.ivItemAiEdit.setSingleClickListener{
                onClickEdit.invoke(item)
            }
        }
    }

    /**
     * Keeps the binding so convert can reach the views without looking them up.
     */
    class Holder(val binding: BizImAiItemContentBinding) : BaseViewHolder(binding.root)

}
