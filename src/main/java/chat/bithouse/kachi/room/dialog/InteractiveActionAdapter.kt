/*
 * Binds each RoomInteractiveBean to a grid cell by loading its icon into the item image with Coil
 * and setting its name. Rock-paper-scissors entries in right-to-left layouts prefer flipIcon; a
 * null or blank flipIcon falls back to icon.
 */
package chat.bithouse.kachi.room.dialog

import android.widget.ImageView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.room.manager.more.bean.RoomInteractiveBean
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 互动行为列表适配器
 */
class InteractiveActionAdapter : BaseQuickAdapter<RoomInteractiveBean, BaseViewHolder>(R.layout.room_interactive_action_item) {
    override fun convert(holder: BaseViewHolder, bean: RoomInteractiveBean) {
        // 使用coil加载图片
        val imageUrl = if (bean.checkIsRockPaperScissors() && BizUtils.isRtl()) {
                // takeIf turns a blank flipIcon into null, so the elvis picks icon. For example,
                // flipIcon " " gives icon.
                bean.flipIcon?.takeIf { it.isNotBlank() } ?: bean.icon
            } else {
                bean.icon
            }
        holder.getView<ImageView>(R.id.iv_action_image).let { imageView ->
            val placeholderResId = R.drawable.register_gift_square_def_dark
            // The request is enqueued asynchronously against the ImageView itself, so each bind of
            // a recycled holder starts its own load.
            Coil.imageLoader(imageView.context).enqueue(ImageRequest.Builder(imageView.context).apply {
                data(imageUrl)
                target(imageView)
                placeholder(placeholderResId)
                error(placeholderResId)
            }.build())
        }
        holder.setText(R.id.tv_action_name, bean.name)
    }
}
