/*
 * Shows MusicListContent rows in a list: view type 1 gets a holder that keeps its row's view
 * binding, and convert fills in the title, the artist with a formatted duration, a highlight
 * colour for the selected row and an action icon chosen by status. Clicks on either icon go back
 * through the itemData callback. The adapter keeps no state beyond the list it is given.
 */
package chat.bithouse.kachi.room.music.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.databinding.ItemRoomMusicPlayListBinding
import chat.bithouse.kachi.room.music.data.MusicListContent
import chat.bithouse.kachi.room.music.kt.RoomMusicUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Both the delete and the add icon send the same item to itemData, so the caller has to work
 * out the action from the item's status.
 */
class MusicPlayListAdapter(
    private val itemData: (MusicListContent) -> Unit
) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    /**
     * The sealed family lets convert choose the binding with a when over holder subclasses.
     */
    sealed class BaseVH(itemView: View) : BaseViewHolder(itemView) {
        class ItemMusicListContent(val binding: ItemRoomMusicPlayListBinding) :
            BaseVH(binding.root)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            // Type 1 is the itemType of MusicListContent, so each of those rows gets this holder.
            1 -> {
                BaseVH.ItemMusicListContent(
                    ItemRoomMusicPlayListBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                // The cast means any other view type must produce a BaseVH, or a
                // ClassCastException is thrown here.
                super.onCreateDefViewHolder(parent, viewType) as BaseVH
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // This assumes every holder was created by onCreateDefViewHolder above.
        val tmpHolder = holder as BaseVH
        val tmpItem = item
        when (tmpHolder) {
            is BaseVH.ItemMusicListContent -> {
                // A type-1 item of another class is left unbound.
                if (tmpItem is MusicListContent) {
                    tmpHolder.binding.tvMusicName.text = tmpItem.music.title
                    // For example, artist "A" with duration 125 shows "A 02:05".
                    tmpHolder.binding.tvMusicMsg.text =
                        "${tmpItem.music.artist} ${RoomMusicUtils.formatDuration(tmpItem.music.duration)}"

                    // Both text colours are set on every bind, in either state, so a recycled
                    // holder drops the previous row's green highlight.
                    tmpHolder.binding.tvMusicName.setTextColor(context.getColor(if (tmpItem.selected == true) R.color.color_green_6cd60f else R.color.color_black_151d15))
                    tmpHolder.binding.tvMusicMsg.setTextColor(context.getColor(if (tmpItem.selected == true) R.color.color_green_6cd60f else R.color.color_black_151d15))
                    // Status 1 shows the add icon, status 3 shows the finished-add icon, and any
                    // other value shows only the delete icon. Every branch sets both visibilities
                    // because holders are reused.
                    when (tmpItem.status) {
                        1 -> {
                            tmpHolder.binding.ivDelete.visibility = View.GONE
                            tmpHolder.binding.ivAddAction.visibility = View.VISIBLE
                            tmpHolder.binding.ivAddAction.setBackgroundResource(R.drawable.icon_room_music_list_add)
                        }

                        3 -> {
                            tmpHolder.binding.ivDelete.visibility = View.GONE
                            tmpHolder.binding.ivAddAction.visibility = View.VISIBLE
                            tmpHolder.binding.ivAddAction.setBackgroundResource(R.drawable.icon_room_music_list_add_finish)
                        }

                        else -> {
                            tmpHolder.binding.ivDelete.visibility = View.VISIBLE
                            tmpHolder.binding.ivAddAction.visibility = View.GONE

                        }
                    }

                    // The listeners are replaced on each bind so they capture this item and not
                    // one from an earlier row.
                    tmpHolder.binding.ivDelete.setSingleClickListener {
                        itemData(tmpItem)
                    }

                    tmpHolder.binding.ivAddAction.setSingleClickListener {
                        itemData(tmpItem)
                    }
                }

            }
        }
    }
}
