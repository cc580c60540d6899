/*
 * Binds each banner page: it may report a home-scene exposure, loads the item image into the
 * banner view through Coil's async queue, and colors the placeholder by position.
 */
package chat.bithouse.kachi.main.discover.adapter

import androidx.appcompat.widget.AppCompatImageView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.kt.pickColorByIndex
import chat.bithouse.kachi.main.discover.bean.BannerBean
import coil.Coil
import coil.request.ImageRequest
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class DiscoverUserBannerAdapter : BaseBannerAdapter<BannerBean>() {

    override fun getLayoutId(): Int {
        return R.layout.discover_user_banner_sub_item
    }

    override fun bindData(holder: BaseViewHolder<BannerBean>?, data: BannerBean?, position: Int) {
        // Runs on every bind, so a flagged banner reports again each time its page is rebound.
        data?.reportEnterExpoIfNeeded(BannerBean.EXP_SCENE_HOME)

        val bv = holder?.findViewById<AppCompatImageView>(R.id.iv_banner_item)
        val placeHolder = holder?.findViewById<AppCompatImageView>(R.id.iv_placeholder)
        if (bv != null) {
            val loader = Coil.imageLoader(bv.context)
            val request = ImageRequest.Builder(bv.context).data(data?.image).target(bv).build()
            loader.enqueue(request)
        }
        // A null holder or missing placeholder ends here with no color set; the image request is
        // already queued.
        val context = placeHolder?.context ?: return
        placeHolder.setBackgroundColor(context.pickColorByIndex(position))
    }

}
