/*
 * Binds each option as a grid cell whose background and text color show whether it is selected,
 * and makes a tap select it exclusively. The layout id passed to the base class is 0 because rows
 * are inflated through view binding in onCreateDefViewHolder. A tap clears isSelect on every item
 * in data, sets it on the tapped one, calls onSelectChanged, then redraws all rows.
 */
package chat.bithouse.kachi.my.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.databinding.ItemChatLockIntimacyBinding
import chat.bithouse.kachi.my.model.ChatLockOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Objects

class LockIntimacyAdapter (private val onSelectChanged:() -> Unit) :
    BaseQuickAdapter<ChatLockOptions, LockIntimacyAdapter.Holder>(0) {

    class Holder(val binding: ItemChatLockIntimacyBinding) : BaseViewHolder(binding.root)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemChatLockIntimacyBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return Holder(Objects.requireNonNull(binding))
    }

    /**
     * Both branches set the background and the color, so a recycled cell never keeps the previous
     * item's look.
     */
    override fun convert(holder: Holder, item: ChatLockOptions) {
        val binding = holder.binding

        if(item.isSelect) {
            binding.vBg.background = BizUtils.app.getDrawable(R.drawable.bg_chat_lock_intimacy_select)
            binding.tvIntimacyCount.setTextColor(BizUtils.app.getColor(R.color.color_black_151d15))

        } else {
            binding.vBg.background = BizUtils.app.getDrawable(R.drawable.bg_chat_lock_intimacy_un_select)
            binding.tvIntimacyCount.setTextColor(BizUtils.app.getColor(R.color.color_gray_919da7))
        }
        binding.tvIntimacyCount.setText(item.intimacy)
        // Keeps at most one item selected. Example: with B selected among A, B and C, tapping C
        // clears A and B, marks C, lets the dialog enable submit, and notifyDataSetChanged
        // repaints B as unselected and C as selected.
        binding.root.setSingleClickListener {
            for (m in data) {
                m.isSelect = false
            }
            item.isSelect = true
            onSelectChanged()
            notifyDataSetChanged()
        }
    }
}
