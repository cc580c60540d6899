/*
 * Adapter for a banner view where each page is an image source string that Coil loads into the
 * page's image view.
 */
package chat.bithouse.kachi.biz.gift.adapter

import androidx.appcompat.widget.AppCompatImageView

import chat.bithouse.kachi.R

import coil.Coil
import coil.request.ImageRequest

import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

import unnamed.MiscUtils

class BizGiftBannerAdapter : BaseBannerAdapter<String>() {

    override fun getLayoutId(): Int = R.layout.biz_gift_banner_item

    override fun bindData(
        holder: BaseViewHolder<String>?,
        data: String?,
        position: Int
    ) {
        // Both the holder and the view lookup may be null, and a page with no image view is left
        // unbound; a null data string is passed on to the request unchanged.
        val img = holder?.findViewById<AppCompatImageView>(R.id.iv_banner_item)
        if (img != null) {
            val loader = Coil.imageLoader(img.context)
            val builder = ImageRequest.Builder(img.context)
            builder.data(data)
            MiscUtils.enqueueImageRequest(builder, img, loader)
        }
    }
}
