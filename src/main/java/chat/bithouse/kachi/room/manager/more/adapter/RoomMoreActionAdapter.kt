/*
 * Shows a mixed list of action tiles and section titles. Each item reports itemType 1 (action) or
 * 2 (title), and onCreateDefViewHolder inflates the matching binding inside a BaseVH subclass.
 * convert then fills a holder only when both the item class and the holder subclass match. A tap
 * on an action tile passes its bean to actionListener, which the caller sets; while it is null,
 * taps do nothing.
 */
package chat.bithouse.kachi.room.manager.more.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.databinding.RoomMoreActionItemBinding
import chat.bithouse.kachi.databinding.RoomMoreActionTitleItemBinding
import chat.bithouse.kachi.room.manager.more.bean.RoomMoreActionBean
import chat.bithouse.kachi.room.manager.more.bean.RoomMoreActionTitle
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RoomMoreActionAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    var actionListener: ActionListener? = null


    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // Holders for types 1 and 2 come from onCreateDefViewHolder as BaseVH subclasses, so this
        // cast relies on that method.
        val vh = holder as BaseVH
        when (item) {
            is RoomMoreActionBean -> {
                // If the item and holder kinds do not match, binding is skipped and the view keeps
                // whatever it showed before.
                if (vh is BaseVH.ItemActionIcon) {
                    vh.binding.run {
                        this.imgActionIcon.setImageResource(item.iconRes)
                        imgActionReddot.isVisible = item.showRedDot
                        tvActionName.text = item.actionName
                        // The listener is set again on every bind, so a recycled view reports the
                        // item it now shows, not an earlier one.
                        clRoot.setSingleClickListener {
                            actionListener?.onActionClick(item)
                        }
                    }
                }
            }

            is RoomMoreActionTitle -> {
                if (vh is BaseVH.ItemActionTitle) {
                    vh.binding.run {
                        tvActionTitle.text = item.title
                    }
                }
            }
        }
    }


    abstract class BaseVH(view: View) : BaseViewHolder(view) {
        class ItemActionIcon(val binding: RoomMoreActionItemBinding) :
            BaseVH(binding.root)

        class ItemActionTitle(val binding: RoomMoreActionTitleItemBinding) :
            BaseVH(binding.root)
    }

    override fun onCreateDefViewHolder(group: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        return when (viewType) {
            // These view types match the itemType values of RoomMoreActionTitle (2) and
            // RoomMoreActionBean (1).
            2 -> {
                BaseVH.ItemActionTitle(RoomMoreActionTitleItemBinding.inflate(layoutInflater, group, false))
            }

            1 -> {
                BaseVH.ItemActionIcon(RoomMoreActionItemBinding.inflate(layoutInflater, group, false))
            }

            else -> {
                super.onCreateDefViewHolder(group, viewType) as BaseVH
            }
        }
    }

    interface ActionListener {
        fun onActionClick(bean: RoomMoreActionBean)
    }


}
