/*
 * Renders an incoming chat message whose custom data is JSON describing a moment post, and opens
 * that moment's media when it is tapped. setModel parses the JSON into BizIMDynamicInfo and keeps
 * it for onClick. It picks one of three layouts by resource count: one image, a grid of up to
 * three thumbnails, or text only. It then shows or hides a remark row built from localized remark
 * text. Any exception during parsing or view setup is caught, so the views stay as they were.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig
import chat.bithouse.kachi.biz.base.utils.getLocalizedText
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.kt.getMediumResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.pickColorByIndex
import chat.bithouse.kachi.biz.im.data.BizIMDynamicInfo
import chat.bithouse.kachi.biz.im.data.CustomMessage
import chat.bithouse.kachi.biz.im.databinding.BizImHolderMomentBinding
import chat.bithouse.kachi.lib.utils.JSONUtils
import coil.load
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.tordenix.rum.android.sdk.track.TrackInstrument

class ChatLeftMomentHolder(view: View) : ChatLeftHolder<CustomMessage>(view),
    View.OnClickListener {

    /**
     * Views are updated only while this is set: when it is null, setModel still stores dynamicInfo
     * for clicks but returns before changing any view.
     */
    var binding: BizImHolderMomentBinding? = null

    override fun getLayoutId() = 0

    /**
     * Entry point with untyped data; a non-null value that is not a CustomMessage throws
     * ClassCastException here, outside setModel's try.
     */
    override fun bind(position: Int, data: Any?) {
        setModel(data as CustomMessage?, position)
    }

    override fun setModel(message: CustomMessage?, position: Int) {
        super.setModel(message, position)
        // When the message or its customData is null nothing runs, so the views and dynamicInfo
        // keep whatever the previous bind left.
        message?.customData?.apply {
            try {
                // `this` is the customData string; if fromJson yields null, the `!!` below throws
                // inside the try after dynamicInfo has been set to null.
                val dynamicInfo = JSONUtils.fromJson(BizIMDynamicInfo::class.java, this)
                this@ChatLeftMomentHolder.dynamicInfo = dynamicInfo
                val dynamic = dynamicInfo!!.moment
                val resourceList = dynamic?.resource
                // A missing moment or resource list counts as 0 and falls to the text-only branch.
                val resourceSize = resourceList?.size ?: 0
                val isVideo = dynamic?.isVideo() ?: false
                // apply is inline, so this return leaves setModel itself, skipping the layout and
                // remark steps.
                val viewBinding = binding ?: return

                when {
                    // Example: a single video resource lands here with isVideo true, so its cover
                    // is loaded and the play icon is shown.
                    resourceSize == 1 -> {
                        val source = resourceList?.getOrNull(0)
                        //one picture
                        viewBinding.apply {
                            groupMoreImage.visibility = View.GONE
                            groupOneImage.setVisible(true)
                            tvDynamicText.visibility = View.GONE
                            // Index 0 is the same colour index the first grid cell uses in
                            // loadMoreImage.
                            val placeholderColor = pickColorByIndex(itemView.context, 0)
                            vPlaceholderOne.setBackgroundColor(placeholderColor)
                            vPlaceholderOne.setVisible(true)
                            ivPlaceholderOne.setVisible(true)
                            //place cover img if video
                            val url = if (isVideo) source?.cover else source?.thumb
                            ivDynamicOne.load(url.getMediumResizedUrl()) {
                                listener(object : ImageRequest.Listener {
                                    // Placeholders are hidden only on success. The play icon is
                                    // set on both success and error, so a video still shows it
                                    // when the image fails.
                                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                                        vPlaceholderOne.visibility = View.GONE
                                        ivPlaceholderOne.visibility = View.GONE
                                        ivVideoPlay.setVisible(isVideo)
                                    }

                                    override fun onError(request: ImageRequest, result: ErrorResult) {
                                        ivVideoPlay.setVisible(isVideo)
                                    }
                                })
                            }
                            // In this layout the description goes to tvDynamicTextOne, because
                            // tvDynamicText was hidden above.
                            tvDynamicTextOne.text = dynamic?.description ?: ""
                        }
                    }

                    // Example: five resources fill cards 1 to 3 through take(3) and the rest are
                    // not shown. With two, cardDynamic3 is hidden and cards 1 and 2 are filled.
                    resourceSize >= 2 -> {
                        //more than one picture
                        viewBinding.apply {
                            groupMoreImage.setVisible(true)
                            groupOneImage.visibility = View.GONE
                            tvDynamicText.setVisible(true)
                            // Set for exactly two items too, so a holder reused from a three-image
                            // message does not keep its third card.
                            cardDynamic3.setVisible(resourceSize >= 3)
                            resourceList?.take(3)?.forEachIndexed { index, source ->
                                when (index) {
                                    0 -> {
                                        cardDynamic1.setVisible(true)
                                        // A null thumb becomes an empty string before resizing.
                                        loadMoreImage(source.thumb?:"", ivDynamic1, vPlaceholder1, ivPlaceholder1,0)
                                    }

                                    1 -> {
                                        cardDynamic2.setVisible(true)
                                        loadMoreImage(source.thumb?:"", ivDynamic2, vPlaceholder2, ivPlaceholder2,1)
                                    }

                                    2 -> {
                                        cardDynamic3.setVisible(true)
                                        loadMoreImage(source.thumb?:"", ivDynamic3, vPlaceholder3, ivPlaceholder3,2)
                                    }
                                }

                            }
                            tvDynamicText.text = dynamic?.description ?: ""
                        }
                    }

                    else -> {
                        //only words
                        viewBinding.apply {
                            // Reached when resourceSize is 0, hiding both image groups.
                            groupMoreImage.visibility = View.GONE
                            groupOneImage.visibility = View.GONE
                            tvDynamicText.setVisible(true)
                            tvDynamicText.text = dynamic?.description ?: ""
                        }
                    }
                }

                //like message
                try {
                    // The remark row shows only when the localized text is non-blank; null or
                    // blank hides the line, icon and text together.
                    val fromMsg = dynamicInfo.remark?.languages?.getLocalizedText()
                    val hasFromMsg=!fromMsg.isNullOrBlank()
                    if(hasFromMsg){
                        viewBinding.vMomentFromLine.setVisible(true)
                        viewBinding.ivDynamicLike.setVisible(true)
                        viewBinding.tvLikeMsg.setVisible(true)
                        // A missing icon loads an empty string.
                        val fromImg = dynamicInfo.remark?.icon ?: ""
                        viewBinding.ivDynamicLike.load(fromImg)
                        viewBinding.tvLikeMsg.text = fromMsg
                    } else {
                        viewBinding.vMomentFromLine.visibility = View.GONE
                        viewBinding.ivDynamicLike.visibility = View.GONE
                        viewBinding.tvLikeMsg.visibility = View.GONE
                    }
                } catch (e: Exception) {
                }

            } catch (_: Exception) {
            }
        }
    }

    /**
     * Tints the placeholder with a colour chosen by grid index, then loads the resized image. Only
     * the success listener hides the placeholders, so they stay visible when loading fails.
     */
    private fun loadMoreImage(url: String, iv: AppCompatImageView, v: View, ivP: AppCompatImageView,index:Int) {
        v.setBackgroundColor(pickColorByIndex(v.context, index))

        iv.load(url.getMediumResizedUrl()) {
            listener(object:ImageRequest.Listener{
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    v.setVisible(false)
                    ivP.setVisible(false)
                }
            })
        }
    }

    /**
     * Logs the click, then for momentContainer opens media details at index 0 unless the moment is
     * text only. Nothing happens while dynamicInfo is null.
     */
    override fun onClick(view: View?) {
        TrackInstrument.trackViewOnClick(view)
        when (view?.id) {
            R.id.momentContainer -> {
                //click more image
                dynamicInfo?.moment?.apply {
                    if (!isJustText()) {
                        RouterConfig.Dynamic.openMediaDetails(this, 0)
                    }
                }

            }
        }
    }

    /**
     * Set in setModel before any layout work, so a tap can use it even when the view update
     * returned early.
     */
    private var dynamicInfo: BizIMDynamicInfo? = null
}
