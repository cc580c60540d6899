/*
 * Binds each medal to a list row by loading its icon value unchanged into iconIV with Coil,
 * without the resizing, grayscale or alpha handling that the gift wall adapter applies.
 */
package chat.bithouse.kachi.room.dialog

import android.widget.ImageView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBean
import coil.imageLoader
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MedalWallAdapter : BaseQuickAdapter<DecorationBean, BaseViewHolder>(
    R.layout.dialog_item_user_medal_wall, null
) {
    override fun convert(holder: BaseViewHolder, item: DecorationBean) {
        val iconIV: ImageView = holder.getView(R.id.iconIV)
        val icon = item.icon
        val imageLoader = iconIV.context.imageLoader
        val request = ImageRequest.Builder(iconIV.context)
            .data(icon).target(iconIV)
            .build()
        // The request is queued asynchronously, so convert returns before the image shows.
        imageLoader.enqueue(request)
    }
}
