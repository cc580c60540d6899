/*
 * Shows a list of photo URLs, loading each into the row's image view with Coil, and marks one
 * position with a white stroke while every other row gets a translucent white one.
 * setSelectedPosition notifies only the old and new rows, with a payload, so the payload overload
 * of convert repaints just the stroke and does not reload the image. A full bind also sets an 8 dp
 * end margin on every row except the last.
 */
package chat.bithouse.kachi.main.my.adapter

import android.view.ViewGroup
import android.widget.ImageView

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView

import coil.ImageLoader
import coil.imageLoader
import coil.request.ImageRequest

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.parseColorOrDefault

class ProfilePhotoAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_profile_photo) {

    @JvmField
    var selectedPosition = 0

    /**
     * Returns early on the same position to avoid needless rebinds; an out-of-range position is
     * still stored but not notified, so moving from 2 to -1 refreshes only row 2.
     */
    fun setSelectedPosition(position: Int) {
        if (selectedPosition == position) {
            return
        }
        val oldPosition = selectedPosition
        selectedPosition = position
        if (oldPosition in data.indices) {
            notifyItemChanged(oldPosition, PAYLOAD_SELECTION)
        }
        if (position in data.indices) {
            notifyItemChanged(position, PAYLOAD_SELECTION)
        }
    }

    public override fun convert(holder: BaseViewHolder, item: String, payloads: List<Any>) {
        // Only setSelectedPosition sends this payload; any other payload, or none, falls through
        // to the full bind.
        if (payloads.contains(PAYLOAD_SELECTION)) {
            updateSelectionStroke(holder)
            return
        }
        convert(holder, item)
    }

    public override fun convert(holder: BaseViewHolder, item: String) {
        // Layout params are reassigned only when the margin differs, so rebinding an unchanged row
        // requests no new layout.
        val targetMargin = if (holder.bindingAdapterPosition == data.lastIndex) 0 else dpToPxInt(8)
        val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        if (layoutParams.marginEnd != targetMargin) {
            layoutParams.marginEnd = targetMargin
            holder.itemView.layoutParams = layoutParams
        }

        val photoView = holder.getView<ImageView>(R.id.profile_photo)
        val imageLoader: ImageLoader = photoView.context.imageLoader
        val request = ImageRequest.Builder(photoView.context)
        request.data(item)
        request.target(photoView)
        imageLoader.enqueue(request.build())
        updateSelectionStroke(holder)
    }

    fun updateSelectionStroke(holder: BaseViewHolder) {
        val photoView = holder.getView<RoundRectImageView>(R.id.profile_photo)
        // The stroke depends on the row's current adapter position, so it must be refreshed
        // whenever selectedPosition changes.
        photoView.setStrokeColor(
            parseColorOrDefault(
                if (holder.bindingAdapterPosition == selectedPosition) "#FFFFFF" else "#33FFFFFF",
                null,
            )
        )
    }

    companion object {
        private const val PAYLOAD_SELECTION = "profile_photo_selection"
    }
}
