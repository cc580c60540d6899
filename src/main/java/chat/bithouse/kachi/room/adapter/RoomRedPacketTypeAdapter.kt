/*
 * Shows red packet type options as text labels, with the background picked from each item's
 * isSelected flag; this adapter sets no click listener itself.
 */
package chat.bithouse.kachi.room.adapter

import androidx.appcompat.widget.AppCompatTextView
import chat.bithouse.kachi.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RoomRedPacketTypeAdapter :
    BaseQuickAdapter<RoomRedPacketTypeItem, BaseViewHolder>(R.layout.item_room_red_packet_type) {
    override fun convert(holder: BaseViewHolder, item: RoomRedPacketTypeItem) {
        val textTv = holder.getView<AppCompatTextView>(R.id.tv_red_packet_type)
        textTv.text = item.name
        // Both branches set a background, so a recycled view never keeps another row's selection
        // look.
        if (item.isSelected) {
            textTv.setBackgroundResource(R.drawable.bg_room_red_packet_type_selected)
        } else {
            textTv.setBackgroundResource(R.drawable.bg_room_red_packet_type_unselected)
        }
    }
}
