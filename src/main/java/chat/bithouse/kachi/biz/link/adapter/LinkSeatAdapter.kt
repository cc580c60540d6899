/*
 * Binds each BizLinkSeatInfo into a biz_link_seat_item row. The row shows content as the name and
 * picks the selected or unselected icon from isSelect.
 */
package chat.bithouse.kachi.biz.link.adapter

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.link.data.BizLinkSeatInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LinkSeatAdapter : BaseQuickAdapter<BizLinkSeatInfo, BaseViewHolder>(R.layout.biz_link_seat_item) {
    override fun convert(holder: BaseViewHolder, item: BizLinkSeatInfo) {
        holder.setText(R.id.iv_item_name, item.content)
        // Both branches set the icon, because recycled holders would otherwise keep a stale one.
        holder.setImageResource(R.id.iv_select, if (item.isSelect) {
            R.drawable.icon_room_link_select
        } else {
            R.drawable.icon_room_link_unselect
        })
    }
}
