/*
 * Shows selectable mode cards with a single view type. onCreateDefViewHolder always builds a
 * Holder from view binding, and convert casts to that Holder and styles the card from a
 * ModeSelectBean. The layout id 0 given to the base class is not used for inflation here.
 */
package chat.bithouse.kachi.room.mode.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import chat.bithouse.kachi.R
import chat.bithouse.kachi.databinding.RoomItemModeSelectBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ModeSelectAdapter : BaseQuickAdapter<ModeSelectBean, BaseViewHolder>(0, null) {

    override fun convert(holder: BaseViewHolder, item: ModeSelectBean) {
        // This cast depends on onCreateDefViewHolder returning Holder; any other holder would
        // throw ClassCastException.
        holder as Holder

        val binding = holder.binding

        // A selected card gets the stroked background and an unselected card the plain one, both
        // set again on every bind.
        binding.vBgSelect.background = if (item.selected) {
            context.getDrawable(R.drawable.stroke1_round12_7edd18)
        } else {
            context.getDrawable(R.drawable.round12_f1f9fc)
        }

        binding.ivSelectCheck.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE

        binding.ivModeIcon.setBackgroundResource(item.iconRes)

        binding.tvModeName.text = item.name
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = RoomItemModeSelectBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return Holder(binding)
    }

    class Holder(val binding: RoomItemModeSelectBinding) : BaseViewHolder(binding.root)
}
