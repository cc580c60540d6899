/*
 * Adapter for the gift category tab strip, showing each category's name and styling it as selected
 * or not. A selected tab shows its indicator view with yellow, bold text, and every other tab
 * hides the indicator and uses gray, regular text.
 */
package chat.bithouse.kachi.biz.gift.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.gift.data.GiftCategoryInfo
import chat.bithouse.kachi.biz.gift.databinding.BizGiftTabBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BizGiftTabAdapter :
    BaseQuickAdapter<GiftCategoryInfo, BaseViewHolder>(0, null) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return Holder(
            BizGiftTabBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun convert(
        holder: BaseViewHolder,
        item: GiftCategoryInfo
    ) {
        // The cast holds because onCreateDefViewHolder only ever builds Holder.
        val viewBinding = (holder as Holder).binding
        val context = viewBinding.root.context
        viewBinding.tvTabName.text = item.name

        // A tab whose tabType is 99 is always drawn unselected, even when isSelect is true. Both
        // branches set the indicator, colour and font, so a recycled row never keeps the previous
        // item's style.
        if (item.isSelect && item.tabType != 99) {
            viewBinding.vSelect.visibility = View.VISIBLE
            viewBinding.tvTabName.setTextColor(context.getColor(R.color.color_yellow_fff15d))
            viewBinding.tvTabName.typeface =
                ResourcesCompat.getFont(context, R.font.display_bold)


        } else {
            viewBinding.vSelect.visibility = View.GONE
            viewBinding.tvTabName.setTextColor(context.getColor(R.color.color_gray_ff556c7b))
            viewBinding.tvTabName.typeface =
                ResourcesCompat.getFont(context, R.font.display_regular)


        }
    }

    class Holder(
        val binding: BizGiftTabBinding
    ) : BaseViewHolder(binding.root)
}
