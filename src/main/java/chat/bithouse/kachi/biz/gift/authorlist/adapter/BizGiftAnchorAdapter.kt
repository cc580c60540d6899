/*
 * Binds anchors to item views that show an avatar and, when the anchor is selected, a gradient
 * ring and a check icon. A tap flips the bound anchor's selected flag in place, redraws every row
 * and then tells anchorCallback, so the owning view can recompute its select-all state. The holder
 * keeps no selection state of its own and only reads the flag on the data.
 */
package chat.bithouse.kachi.biz.gift.authorlist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.biz.baseui.kt.getSmallResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.baseui.widget.drawable.createRoundDrawable
import chat.bithouse.kachi.biz.gift.authorlist.AnchorAdapterCallback
import chat.bithouse.kachi.biz.gift.data.BizGiftPlayerInfo
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.scwang.smart.refresh.layout.util.SmartUtil

class BizGiftAnchorAdapter : BaseRVAdapter<BizGiftPlayerInfo>() {
    /**
     * When this is null, taps still toggle and redraw, but nobody is told.
     */
    var anchorCallback: AnchorAdapterCallback? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AnchorViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.biz_gift_anchor_item, parent, false)
        )
    }

    inner class AnchorViewHolder(itemView: View) : BaseViewHolder<BizGiftPlayerInfo>(itemView),
        View.OnClickListener {
        /**
         * Any of these views may be missing from the layout, so each use below is null-checked.
         */
        private val selectedBackground: View?
        private val portraitImage: AppCompatImageView?
        private val selectIcon: ImageView?
        private var currentAnchor: BizGiftPlayerInfo? = null

        init {
            itemView.setOnClickListener(this)

            selectedBackground = findViewById(R.id.v_anchor_selected)
            portraitImage = findViewById(R.id.img_portrait)
            selectIcon = findViewById(R.id.iv_anchor_select)
            val context = itemView.context
            if (context != null) {
                if (selectedBackground != null) {
                    // The ring is built once per holder from the yellow and green colour
                    // resources, with 38dp and 2dp sizes in pixels, and each bind only shows or
                    // hides it.
                    selectedBackground.background = createRoundDrawable(
                        intArrayOf(
                            context.getColor(R.color.color_yellow_fcf54c),
                            context.getColor(R.color.color_green_98e744)
                        ),
                        SmartUtil.dp2px(38f).toFloat(),
                        SmartUtil.dp2px(2f).toFloat()
                    )
                }
            }

        }

        /**
         * Null data leaves currentAnchor null, so clicks are ignored. The INVISIBLE state keeps
         * the item's size the same whether it is selected or not.
         */
        override fun bind(position: Int, data: BizGiftPlayerInfo?) {
            currentAnchor = data?.also {
                itemView.isSelected = it.selected
                selectedBackground?.setVisibility(if (it.selected) View.VISIBLE else View.INVISIBLE)
                selectIcon?.setVisibility(if (it.selected) View.VISIBLE else View.INVISIBLE)
                portraitImage?.loadWithDefaults(it.avatar.getSmallResizedUrl())

            }
        }

        override fun onClick(v: View?) {
            TrackInstrument.trackViewOnClick(v)
            // The v == itemView check limits the toggle to taps on the row itself.
            if (v == itemView && currentAnchor != null) {
                currentAnchor!!.selected = !currentAnchor!!.selected
                // The whole list is redrawn rather than this row alone, and the callback fires
                // only after the redraw.
                notifyDataSetChanged()
                anchorCallback?.onSelectionChanged()
            }
        }
    }
}
