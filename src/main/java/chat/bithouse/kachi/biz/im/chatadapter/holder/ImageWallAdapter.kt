/*
 * Fills a photo-wall list: each item is an image URL loaded with default options into the iv_wall
 * view of the biz_im_item_image_wall layout.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.widget.ImageView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 照片墙adapter
 */
class ImageWallAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.biz_im_item_image_wall) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // Called once per row; the URL string is passed as is to loadWithDefaults.
        holder.getView<ImageView>(R.id.iv_wall).loadWithDefaults(item)
    }

}
