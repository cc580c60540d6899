/*
 * Shows a chat message that carries a shared moment, parsed from the message's customData JSON.
 * The moment's resource count picks one of three layouts: one large image, a row of small
 * thumbnails, or text only. An optional localized remark row with an icon is shown below it.
 * setModel stores the parsed info in dynamicInfo for onClick, but it changes no views while
 * binding is null. Any exception raised while parsing or filling views is caught and dropped, so
 * the bind stops partway through.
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
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.tordenix.rum.android.sdk.track.TrackInstrument

class ChatRightMomentHolder(view: View) : ChatLeftHolder<CustomMessage>(view), View.OnClickListener {
    /**
     * While this is null, setModel still parses and stores dynamicInfo but returns before any view
     * is changed.
     */
    var binding: BizImHolderMomentBinding? = null
    /**
     * Written by setModel after parsing, and read by onClick to choose the moment to open.
     */
    var dynamicInfo: BizIMDynamicInfo? = null

    companion object {
        // Loads one thumbnail of a multi-image moment and hides its placeholder once loaded
        fun displayMoreImage(url: String, imageView: AppCompatImageView, placeholderView: View, placeholderImage: AppCompatImageView, index: Int) {
            // Each slot index maps to its own placeholder color, so slots 0, 1 and 2 can differ
            // while their images load.
            placeholderView.setBackgroundColor(pickColorByIndex(placeholderView.context, index))
            Coil.imageLoader(imageView.context)
                .enqueue(ImageRequest.Builder(imageView.context)
                .data(url.getMediumResizedUrl())
                .listener(object : ImageRequest.Listener {
                    // Only a successful load hides the placeholders; if the load fails, the
                    // colored placeholder stays visible.
                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        placeholderView.setVisible(false)
                        placeholderImage.setVisible(false)
                    }
                })
                .target(imageView)
                .build())
        }
    }

    override fun getLayoutId() = 0

    override fun bind(position: Int, data: Any?) {
        // Data that is not a CustomMessage throws ClassCastException here, outside the try block
        // in setModel.
        setModel(data as CustomMessage?, position)
    }

    override fun setModel(message: CustomMessage?, position: Int) {
        // The base holder is bound before the null checks, so it runs even for a null message or
        // one without customData.
        super.setModel(message, position)
        if (message == null) return
        val json = message.customData ?: return
        try {
            val info = JSONUtils.fromJson(BizIMDynamicInfo::class.java, json)
            dynamicInfo = info
            // If fromJson returns null, dynamicInfo becomes null and the !! throws, which the
            // catch below absorbs.
            val moment = info!!.moment
            // A null moment or null resource list counts as 0 and takes the text-only branch. For
            // example, 1 resource gives the single layout and 5 give the thumbnail row.
            val picCount = moment?.resource?.size ?: 0
            val isVideo = moment?.isVideo() ?: false
            // This check comes after dynamicInfo is set, so clicks still find the moment even when
            // no binding exists.
            val binding = this.binding ?: return

            // In the single-image layout the description goes into tvDynamicTextOne, and
            // tvDynamicText is hidden.
            if (picCount == 1) {
                val resource = moment?.resource?.getOrNull(0)
                binding.groupMoreImage.visibility = View.GONE
                binding.groupOneImage.setVisible(true)
                binding.tvDynamicText.visibility = View.GONE
                // The placeholders are shown again on each bind because an earlier successful load
                // on these views hid them.
                binding.vPlaceholderOne.setBackgroundColor(pickColorByIndex(rootView.context, 0))
                binding.vPlaceholderOne.setVisible(true)
                binding.ivPlaceholderOne.setVisible(true)
                // Videos show their cover, pictures their thumbnail
                Coil.imageLoader(binding.ivDynamicOne.context)
                    .enqueue(ImageRequest.Builder(binding.ivDynamicOne.context)
                    .data((if (isVideo) resource?.cover else resource?.thumb).getMediumResizedUrl())
                    .listener(object : ImageRequest.Listener {
                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            binding.vPlaceholderOne.visibility = View.GONE
                            binding.ivPlaceholderOne.visibility = View.GONE
                            // The play icon's visibility is set only when the request finishes,
                            // whether it succeeds or fails.
                            binding.ivVideoPlay.setVisible(isVideo)
                        }

                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            binding.ivVideoPlay.setVisible(isVideo)
                        }
                    })
                    .target(binding.ivDynamicOne)
                    .build())
                binding.tvDynamicTextOne.text = moment?.description ?: ""
            } else if (picCount >= 2) {
                binding.groupMoreImage.setVisible(true)
                binding.groupOneImage.visibility = View.GONE
                binding.tvDynamicText.setVisible(true)
                // At most three thumbnails are shown
                binding.cardDynamic3.visibility = View.GONE
                moment?.resource?.take(3)?.forEachIndexed { index, resource ->
                    when (index) {
                        0 -> {
                            binding.cardDynamic1.setVisible(true)
                            // A missing thumb URL is passed as an empty string instead of null.
                            displayMoreImage(resource.thumb ?: "", binding.ivDynamic1, binding.vPlaceholder1, binding.ivPlaceholder1, 0)
                        }

                        1 -> {
                            binding.cardDynamic2.setVisible(true)
                            displayMoreImage(resource.thumb ?: "", binding.ivDynamic2, binding.vPlaceholder2, binding.ivPlaceholder2, 1)
                        }

                        2 -> {
                            binding.cardDynamic3.setVisible(true)
                            displayMoreImage(resource.thumb ?: "", binding.ivDynamic3, binding.vPlaceholder3, binding.ivPlaceholder3, 2)
                        }
                    }
                }
                binding.tvDynamicText.text = moment?.description ?: ""
            } else {
                // This branch covers a picCount of 0, which includes a moment with no resource
                // list.
                binding.groupMoreImage.visibility = View.GONE
                binding.groupOneImage.visibility = View.GONE
                binding.tvDynamicText.setVisible(true)
                binding.tvDynamicText.text = moment?.description ?: ""
            }
            // A null or blank localized remark hides the separator line, the icon and the text
            // together.
            val likeMsg = info.remark?.languages?.getLocalizedText()
            if (likeMsg.isNullOrBlank()) {
                binding.vMomentFromLine.visibility = View.GONE
                binding.ivDynamicLike.visibility = View.GONE
                binding.tvLikeMsg.visibility = View.GONE
            } else {
                binding.vMomentFromLine.setVisible(true)
                binding.ivDynamicLike.setVisible(true)
                binding.tvLikeMsg.setVisible(true)
                // The remark icon is loaded with no listener, and a null icon is passed as an
                // empty string.
                Coil.imageLoader(binding.ivDynamicLike.context)
                    .enqueue(ImageRequest.Builder(binding.ivDynamicLike.context)
                    .data(info.remark?.icon ?: "")
                    .target(binding.ivDynamicLike)
                    .build())
                binding.tvLikeMsg.text = likeMsg
            }
        } catch (ignore: Exception) {

        }
    }

    override fun onClick(view: View?) {
        // The click is tracked before any checks, so it is recorded even when nothing opens.
        TrackInstrument.trackViewOnClick(view)
        val info = dynamicInfo ?: return
        val dynamic = info.moment ?: return
        when (view?.id) {
            // Only taps on momentContainer do anything. A text-only moment opens nothing, and
            // media opens at index 0.
            R.id.momentContainer -> if (!dynamic.isJustText()) {
                RouterConfig.Dynamic.openMediaDetails(dynamic, 0)
            }
        }
    }
}
