/*
 * Binds each ChatPrice to a list row: rich price text, greyed when the item is not available, and
 * for locked items a lock icon, the unlock condition and the current-level text. The selected row
 * gets a check mark and a highlighted background. Rows are drawn from the item's isSelect flag, so
 * callers change that flag and then notify the adapter.
 */
package chat.bithouse.kachi.my.adapter

import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.bindRichText
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.my.model.ChatPrice
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PriceAdapter : BaseQuickAdapter<ChatPrice, BaseViewHolder>(
    R.layout.list_item_chat_price,
) {
    override fun convert(holder: BaseViewHolder, item: ChatPrice) {
        bindRichText(
            context,
            item.priceDesc ?: "",
            item.priceDescAttrs ?: emptyMap(),
            holder.getView<TextView>(R.id.contentTV),
            20.dpToPxInt(),
            20.dpToPxInt(),
        )
        holder.getView<TextView>(R.id.contentTV).setTextColor(
            if (item.checkIsAvailable()) {
                context.getColor(R.color.color_black_505f70)
            } else {
                context.getColor(R.color.color_gray_919da7)
            }
        )
        // Both texts are set on every row but hidden below for available items.
        holder.setText(R.id.unLockedTV, item.conditionDesc)
        holder.setText(
            R.id.currentLevelTV,
            item.currentIncomeDesc,
        )
        holder.setVisible(R.id.selectedIV, item.isSelect)
        holder.setVisible(R.id.lockIV, !item.checkIsAvailable())
        holder.setGone(R.id.unLockedTV, item.checkIsAvailable())
        holder.setGone(R.id.currentLevelTV, item.checkIsAvailable())
        // The null branch falls through to the elvis default, so an unselected row gets the plain
        // white rounded background.
        holder.setBackgroundResource(
            R.id.bgView,
            ( if (item.isSelect) {
                R.drawable.bg_chat_price_item_selected
            } else {
                null
            } ) ?: R.drawable.round16_white_ffffff
        )
    }
}
