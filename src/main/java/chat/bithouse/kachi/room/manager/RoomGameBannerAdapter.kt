/*
 * Binds one game banner page: loads the item's image with Coil and chooses between the image group
 * and a Lottie view by item type.
 */
package chat.bithouse.kachi.room.manager

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.room.data.GameBannerInfo
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.airbnb.lottie.LottieAnimationView
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class RoomGameBannerAdapter: BaseBannerAdapter<GameBannerInfo>() {
    override fun bindData(
        holder: BaseViewHolder<GameBannerInfo>?,
        data: GameBannerInfo?,
        position: Int,
    ) {
        data?.reportEnterExpoIfNeeded()
        val bannerIV = holder?.findViewById<ImageView>(R.id.iv_banner_item)
        val placeholderIV = holder?.findViewById<ImageView>(R.id.iv_placeholder)
        val placeholderIV2 = holder?.findViewById<ImageView>(R.id.iv_placeholder2)
        val ivGroup = holder?.findViewById<Group>(R.id.ivGroup)
        val luckyPanView = holder?.findViewById<LottieAnimationView>(R.id.luckyPanView)
        bannerIV?.run {
            val pic = data?.image
            val loader = Coil.imageLoader(context)
            val builder = ImageRequest.Builder(context)
            builder.data(pic)
            builder.target(this)
            builder.allowHardware(false)
            // Placeholders show before each load and are hidden only on success, so a failed load
            // leaves them visible.
            placeholderIV?.visibility = View.VISIBLE
            placeholderIV2?.visibility = View.VISIBLE
            builder.listener(object : ImageRequest.Listener {
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    placeholderIV?.visibility = View.GONE
                    placeholderIV2?.visibility = View.GONE
                }
            })
            loader.enqueue(builder.build())
        }
        // Type 2 shows the Lottie view when the image URL is null or blank, and the image group
        // when it is not.
        if (data?.type == 2) {
            luckyPanView?.run {
                setVisible(data.image.isNullOrBlank())
            }
            ivGroup?.run {
                setVisible(!data.image.isNullOrBlank())
            }
        } else {
            // Every other type, and a null item, always shows the image group and hides the
            // animation.
            ivGroup?.run {
                setVisible(true)
            }
            luckyPanView?.isVisible = false
        }
    }

    /**
     * Each page inflates this layout; the ids looked up in bindData come from it.
     */
    override fun getLayoutId(): Int {
        return R.layout.room_game_banner_item
    }
}
