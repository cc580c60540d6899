/*
 * Binds each banner page. The banner image loads with Coil while a position-coloured placeholder
 * covers it, and a failed load swaps the placeholder for an empty view. Ranking banners also show
 * a user block: avatar, animated frame, nickname and gender badge. Without an avatar, an anonymous
 * icon and "???" stand in. Other banners hide the whole block. Pages are reused, so each path sets
 * visibility explicitly, and the frame animation is remembered through the view's tag to avoid
 * reloading it.
 */
package chat.bithouse.kachi.main.party.adapter

import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.kt.pickColorByIndex
import chat.bithouse.kachi.biz.baseui.utils.decodeFromURL
import chat.bithouse.kachi.main.discover.bean.BannerBean
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.opensource.svgaplayer.SVGAImageView
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * @desc：Banner Adapter
 */
class PartyBannerAdapter : BaseBannerAdapter<BannerBean?>() {
    /**
     * The layout inflated for each banner page.
     */
    override fun getLayoutId(): Int {
        return R.layout.party_banner_sub_item
    }

    /**
     * Called for each bound page. Holder and bean may be null; a null bean still loads a null
     * image and hides the user block.
     */
    override fun bindData(
        holder: BaseViewHolder<BannerBean?>?,
        bean: BannerBean?,
        position: Int
    ) {

        // Calls the bean's exposure report with "2" on every bind. Whether it actually reports is
        // decided by the bean.
        bean?.reportEnterExpoIfNeeded("2")
        holder?.let {
            // Only the banner image and placeholder are null-checked below. The other views are
            // used directly, so the layout must contain them.
            val mIvBannerItem = holder.findViewById<AppCompatImageView>(R.id.iv_banner_item)
            val mIvPlaceholder = holder.findViewById<AppCompatImageView>(R.id.iv_placeholder)
            val mIvEmptyView = holder.findViewById<AppCompatImageView>(R.id.iv_empty_view)
            val mIvAvatar = holder.findViewById<AppCompatImageView>(R.id.iv_avatar)
            val mIvEmptyUser = holder.findViewById<AppCompatImageView>(R.id.iv_empty_user)
            val mIvSexView = holder.findViewById<AppCompatImageView>(R.id.iv_sex_view)
            val vName = holder.findViewById<AppCompatImageView>(R.id.v_name_bg)
            val mSvgaImageView = holder.findViewById<SVGAImageView>(R.id.mSVGAImage)
            val mTvNickName = holder.findViewById<AppCompatTextView>(R.id.tv_nick_name)

            mIvBannerItem?.let {
                // The placeholder is reset to visible before each load, so a reused page does not
                // keep the previous page's loaded state.
                mIvPlaceholder?.isVisible = true
                Coil.imageLoader(it.context).enqueue(ImageRequest.Builder(it.context)
                    .data(bean?.image)
                    .target(it)
                    .listener(object : ImageRequest.Listener {
                        // Start and cancel leave visibility unchanged, so a cancelled load keeps
                        // the placeholder showing.
                        override fun onStart(request: ImageRequest) {

                        }
                        override fun onCancel(request: ImageRequest) {
                        }

                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            mIvPlaceholder?.isVisible = false
                            mIvEmptyView.isVisible = false
                        }

                        // On failure the empty view replaces the placeholder.
                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            mIvEmptyView.isVisible = true
                            mIvPlaceholder?.isVisible = false
                        }
                    })
                    .build())
            }

            mIvPlaceholder?.let { iv->
                val context = iv.context
                // The placeholder and empty view get the same colour, chosen from the position, so
                // a page keeps its colour whichever view is showing.
                iv.setBackgroundColor(context.pickColorByIndex(position))
                mIvEmptyView.setBackgroundColor(context.pickColorByIndex(position))

                // Only ranking banners show the user block. A null bean falls to the else branch.
                if (bean?.checkIsRankings() == true) {
                    mIvAvatar.isVisible = true
                    mSvgaImageView.isVisible = true
                    mTvNickName.isVisible = true
                    vName.isVisible = true
                    when {
                        // A non-empty avatar means a real user is shown.
                        !TextUtils.isEmpty(bean.avatar) -> {
                            mIvEmptyUser.isGone = true
                            mIvAvatar.isVisible = true
                            mSvgaImageView.isVisible  = true
                            mIvSexView.isVisible = true
                            // A null frame becomes "". On first bind the tag is null, so "" still
                            // differs and is decoded and stored. A later bind with the same frame
                            // string skips the reload.
                            val frame = bean.frame ?: ""
                            // Reload the frame animation only when it differs from the one already shown
                            if (frame != mSvgaImageView.tag as? String) {
                                mSvgaImageView.tag = frame
                                mSvgaImageView.decodeFromURL(frame, true, null)
                            }

                            Coil.imageLoader(mIvAvatar.context).enqueue(ImageRequest.Builder(mIvAvatar.context)
                                .data(bean.avatar)
                                .target(mIvAvatar)
                                .build())

                            mTvNickName.run {
                                text = bean.name
                            }

                            mIvSexView.apply {
                                // The badge is hidden when gender is null or blank. Otherwise
                                // isMale picks the male icon, and any other value shows the female
                                // icon.
                                if (bean.gender.isNullOrBlank()) {
                                    this.isVisible = false
                                } else {
                                    this.isVisible = true
                                    setImageResource(
                                        if (bean.isMale) R.drawable.icon_circle_sex_male else {
                                            R.drawable.icon_circle_sex_female
                                        }
                                    )
                                }
                            }
                        }

                        else -> {
                            // With no avatar, the anonymous icon shows. The frame is made
                            // invisible, keeping its space, while the avatar and badge are removed
                            // from layout.
                            mIvEmptyUser.isVisible = true
                            mIvAvatar.isGone = true
                            mSvgaImageView.isInvisible  = true
                            mIvSexView.isGone = true
                            mTvNickName.text = "???"
                        }
                    }
                } else {
                    // Non-ranking banners hide every user view, since a reused page may have shown
                    // a ranking before.
                    mIvAvatar.isGone = true
                    mSvgaImageView.isGone  = true
                    mTvNickName.isGone = true
                    vName.isGone = true
                    mIvEmptyUser.isGone = true
                    mIvSexView.isGone = true
                }

            }
        }
    }
}
