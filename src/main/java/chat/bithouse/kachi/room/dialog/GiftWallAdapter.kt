/*
 * Binds each gift wall entry to a list row by loading its icon into iconIV with Coil, greying and
 * dimming entries whose gift_num is zero or below.
 */
package chat.bithouse.kachi.room.dialog

import android.widget.ImageView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.kt.GrayScaleTransformation
import chat.bithouse.kachi.biz.baseui.kt.getMediumResizedUrl
import chat.bithouse.kachi.main.my.data.GiftWallInfo
import coil.imageLoader
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GiftWallAdapter : BaseQuickAdapter<GiftWallInfo.Info, BaseViewHolder>(
    R.layout.dialog_item_gift_wall, null
) {
    override fun convert(holder: BaseViewHolder, item: GiftWallInfo.Info) {
        val iconIV: ImageView = holder.getView(R.id.iconIV)
        val icon = item.gift_icon.getMediumResizedUrl()
        val imageLoader = iconIV.context.imageLoader
        // Gifts not yet received are shown greyed out and dimmed
        val request = ImageRequest.Builder(iconIV.context)
            .data(icon).target(iconIV).apply {
                // For example, gift_num 0 or -1 gets the grayscale transformation and alpha 0.6,
                // while gift_num 3 loads in full colour at alpha 1.
                if (item.gift_num <= 0) transformations(GrayScaleTransformation())
            }
            .build()
        // enqueue returns at once and the image arrives later, while the alpha below takes effect
        // immediately.
        imageLoader.enqueue(request)
        iconIV.alpha = if (item.gift_num > 0) 1f else 0.6f
    }
}
