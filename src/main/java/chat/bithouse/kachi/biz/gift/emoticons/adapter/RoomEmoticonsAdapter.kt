/*
 * Shows the room's emoticon collection as a list of custom item views and forwards taps to the
 * click handler reached through fragmentListener. Each row's look comes from the bound item plus
 * the adapter's roomLevel: whether it has an icon, whether the user owns any, and its unlock
 * level. The holder keeps the last bound item, so a click reports the emoticon currently shown in
 * that row.
 */
package chat.bithouse.kachi.biz.gift.emoticons.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.biz.gift.databinding.ItemRoomEmoticonBinding
import chat.bithouse.kachi.biz.gift.emoticons.OnViewCreatedListener
import chat.bithouse.kachi.biz.gift.emoticons.data.EmoticonItem
import chat.bithouse.kachi.biz.gift.emoticons.view.EmoticonItemView
import coil.load
import com.tordenix.rum.android.sdk.track.TrackInstrument

/**
 * 房间表情礼物收集列表
 */
class RoomEmoticonsAdapter : BaseRVAdapter<EmoticonItem>() {

    /**
     * Read only inside bind, so a new value shows only on rows bound afterwards.
     */
    var roomLevel = 0
    var fragmentListener: OnViewCreatedListener? = null

    inner class EmoticonViewHolder(val emoticonView: EmoticonItemView) :
        BaseViewHolder<EmoticonItem>(emoticonView), View.OnClickListener {
        private var item: EmoticonItem? = null

        init {
            emoticonView.setOnClickListener(this)
        }

        override fun bind(position: Int, t: EmoticonItem?) {
            item = t
            item?.let {
                val roomLevel = roomLevel
                if (!TextUtils.isEmpty(it.icon)) {
                    emoticonView.binding?.ivIcon?.visibility = View.VISIBLE
                    emoticonView.binding?.ivIcon?.load(it.icon)
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space in the row.
                    emoticonView.binding?.ivIcon?.visibility = View.INVISIBLE
                }
                // Owned means a quantity above zero; a missing ownStatus or quantity counts as
                // zero.
                val hasEmoticon = (it.ownStatus?.quantity ?: 0) > 0
                // A special emoticon the user does not own shows "?" instead of its name. Every
                // other item shows its name.
                emoticonView.binding?.tvName?.text =
                    if (it.isSpecial && !hasEmoticon) {
                        "?"
                    } else {
                        it.name
                    }
                val unlockRoomLevel = it.unlockRoomLevel
                // True when there is no unlock level or the room level has reached it; then the
                // lock icon is hidden and the lighter text color is used.
                val locked = unlockRoomLevel <= 0 || roomLevel >= unlockRoomLevel
                emoticonView.binding?.ivLockState?.visibility =
                    if (locked) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                emoticonView.binding?.tvName?.setTextColor(
                    if (locked) {
                        emoticonView.context.getColor(R.color.color_gray_e1e3e6)
                    } else {
                        emoticonView.context.getColor(R.color.color_gray_aab7c4_alpha50)
                    }
                )
                // Ownership drives the selected state and opacity. Owned items are fully opaque
                // and unowned ones fade to 0.2 alpha, whatever their lock state.
                emoticonView.isSelected = hasEmoticon
                emoticonView.alpha = if (emoticonView.isSelected) 1f else 0.2f
            }
        }

        override fun onClick(v: View?) {
            TrackInstrument.trackViewOnClick(v)
            // Only clicks on the row view are forwarded. Nothing is sent before an item is bound,
            // or when fragmentListener, its fragment or its onEmoticonClick handler is null.
            if (v == itemView) {
                item?.let { fragmentListener?.fragment?.onEmoticonClick?.invoke(it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val itemRoot = EmoticonItemView(context)
        // Inflating with attachToRoot true makes the row layout a child of the item view. The
        // binding is stored before bind reads it through emoticonView.binding.
        itemRoot.binding = ItemRoomEmoticonBinding.inflate(LayoutInflater.from(context), itemRoot, true)
        val holder = EmoticonViewHolder(itemRoot)
        return holder
    }
}
