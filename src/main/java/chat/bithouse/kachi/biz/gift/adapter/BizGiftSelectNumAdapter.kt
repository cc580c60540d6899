/*
 * Adapter for the gift quantity picker list, where each row shows "x" plus its bean's count. Each
 * row's background drawable depends on the row's position and its selected flag, so the rows read
 * as one stacked block. Rows are inflated through view binding into SelectNumHolder, and convert
 * casts the holder back to reach the views.
 */
package chat.bithouse.kachi.biz.gift.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isGone

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.gift.databinding.BizGiftSelectListItemBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BizGiftSelectNumAdapter :
    BaseQuickAdapter<GiftSelectNumBean, BaseViewHolder>(0, null) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return SelectNumHolder(
            BizGiftSelectListItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun convert(
        holder: BaseViewHolder,
        item: GiftSelectNumBean
    ) {
        // The cast holds because onCreateDefViewHolder only ever returns SelectNumHolder.
        val viewBinding = (holder as SelectNumHolder).binding

        val allSize = this.data.size
        val bindingAdapterPosition = holder.bindingAdapterPosition
        viewBinding.tvSelectNum.text = "x${item.num}"

        // The divider is hidden only on the last row; with a single item, that row is also the
        // last.
        viewBinding.vBottomLine.isGone = bindingAdapterPosition == allSize - 1
        //判断背景
       var bgRes = when {
            // A lone row uses the top drawable, as the first row does. For example, with 3 items,
            // positions 0, 1 and 2 get top, center and bottom, each in its selected or unselected
            // form.
            allSize == 1 -> {
                if (item.isSelect) R.drawable.biz_gift_num_select_top
                else R.drawable.biz_gift_num_un_select_top
            }
            bindingAdapterPosition == 0 -> {
                if (item.isSelect) R.drawable.biz_gift_num_select_top
                else R.drawable.biz_gift_num_un_select_top
            }
            // This branch only runs when there are at least 2 rows, because a single row is caught
            // by the earlier branches.
            bindingAdapterPosition == allSize - 1 -> {
                if (item.isSelect) R.drawable.biz_gift_num_select_bottom
                else R.drawable.biz_gift_num_un_select_bottom
            }
            else -> {
                if (item.isSelect) R.drawable.biz_gift_num_select_center
                else R.drawable.biz_gift_num_un_select_center
            }
        }
        viewBinding.clGiftNum.setBackgroundResource(bgRes)


    }

    class SelectNumHolder(
        val binding: BizGiftSelectListItemBinding
    ) : BaseViewHolder(binding.root)
}
