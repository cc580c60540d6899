/*
 * Binds RoomInfoTagData items to rows showing the name and a circular icon, styles selected tags
 * with a stroked background and dark text, and passes a tapped tag to the constructor callback.
 */
package chat.bithouse.kachi.room.adapter

import android.widget.ImageView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.kt.loadWithCircle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RoomInfoTagAdapter(private val onTagClick: (RoomInfoTagData) -> Unit) :
    BaseQuickAdapter<RoomInfoTagData, BaseViewHolder>(R.layout.item_room_info_tag) {
    override fun convert(holder: BaseViewHolder, item: RoomInfoTagData) {
        holder.setText(R.id.tv_tag_name, item.name)
        holder.getView<ImageView>(R.id.iv_icon).loadWithCircle(item.icon)
        // Selection is read only when the row is bound, so after flipping isSelect the caller must
        // refresh the row to restyle it.
        holder.setBackgroundResource(
            R.id.v_background,
            if (item.isSelect) R.drawable.stroke2_round24_7edd18 else R.drawable.round24_1a919da7
        )
        holder.setTextColor(
            R.id.tv_tag_name,
            if (item.isSelect) context.getColor(R.color.color_black_151d15) else context.getColor(R.color.color_gray_919da7)
        )
        // Each bind replaces the listener, so a recycled row reports the item it now shows.
        holder.itemView.setSingleClickListener {
            onTagClick.invoke(item)
        }
    }
}
