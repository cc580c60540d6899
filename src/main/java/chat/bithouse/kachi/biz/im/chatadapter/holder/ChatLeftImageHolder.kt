/*
 * Renders an incoming image chat message. bindMessage either hides the image behind a tappable
 * notice, when the message's cloud custom data marks it as folded, or shows the image container.
 * It then sizes the container and image view from the thumbnail dimensions and starts the load.
 * loadThumb requests the origin URL and reuses the thumbnail cache key as a placeholder; after a
 * failure it retries once with retry turned off. The bound message is kept in a field so the click
 * handlers can hand it to the callback's zoom viewer or the more-actions popup.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.content.res.Resources
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.kt.loadWithConfigurer
import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseUtils
import chat.bithouse.kachi.biz.im.data.CloudCustomData
import chat.bithouse.kachi.biz.im.data.ImageMessage
import chat.bithouse.kachi.lib.utils.JSONUtils

import com.tordenix.rum.android.sdk.track.TrackInstrument

class ChatLeftImageHolder(view: View)
    : ChatLeftHolder<ImageMessage>(view), View.OnClickListener, View.OnLongClickListener {

    var imageContainer: FrameLayout? = null
    var imageView: ImageView? = null
    var foldTextView: AppCompatTextView? = null

    /**
     * Last bound message, read by both click handlers and by the load-error retry, so it must be
     * set before loadThumb runs.
     */
    var message: ImageMessage? = null

    override fun bind(position: Int, data: Any?) {
        bindMessage(data as ImageMessage?, position)
    }

    override fun getLayoutId(): Int {
        return R.layout.biz_im_holder_image
    }

    override fun onClick(v: View?) {
        TrackInstrument.trackViewOnClick(v)
        super.onClick(v)
        val imageView = imageView
        when (v?.id) {
            // The zoom animates out of the image's visible on-screen rectangle, using a bitmap
            // captured from the view.
            R.id.img_cut_animated -> {
                callback?.showImageZoom(
                    message,
                    PhotoBrowseUtils.getVisibleRect(imageView),
                    PhotoBrowseUtils.captureBitmap(imageView)
                )
            }
            // 点击查看
            R.id.tv_fold_content -> {
                // A folded image has no visible thumbnail, so the zoom starts from a zero-size
                // rect at the centre of the physical display. On a 1080x2400 display that is
                // (540,1200,540,1200).
                val endRect = Rect()
                val resources = Resources.getSystem()
                val metrics: DisplayMetrics = resources.displayMetrics
                val fromX = metrics.widthPixels / 2
                val fromY = metrics.heightPixels / 2
                endRect.set(fromX, fromY, fromX, fromY)
                callback?.showImageZoom(message, endRect, PhotoBrowseUtils.captureBitmap(imageView))
            }
        }
    }

    override fun onLongClick(v: View?): Boolean {
        // Returns true (consumed) for any non-null view, even one that is not the image; it
        // returns false only for a null view.
        v?.run {
            if (id == R.id.img_cut_animated) {
                showMorePop(false, message)
            }
            return true
        }
        return false
    }

    private fun loadThumb(data: ImageMessage, needRetry: Boolean) {
        val rawThumbUrl: String? = data.thumbUrl
        // A blank thumbUrl yields null, so no cache keys are set. Otherwise the key is the URL
        // plus "_thumb", e.g. "a/b.jpg" becomes "a/b.jpg_thumb".
        val thumbUrl: String? = if (rawThumbUrl != null && rawThumbUrl.isBlank()) null else rawThumbUrl?.plus("_thumb")
        // Falls back to thumbUrl when originUrl is null or blank, and to an empty string when both
        // are missing.
        val originUrl = data.originUrl?.takeIf { it.isNotBlank() } ?: data.thumbUrl ?: ""
        imageView?.loadWithConfigurer(BizUtils.toFileUrl(originUrl)) {
            allowConversionToBitmap(false)
            if (thumbUrl != null) {
                placeholderMemoryCacheKey(thumbUrl)
                diskCacheKey(thumbUrl)
            }
            if (needRetry) {
                // The retry reloads the holder's current message rather than data, with needRetry
                // false, so each bind retries at most once.
                listener(
                    onError = { _, _ ->
                        message?.let {
                            loadThumb(it, false)
                        }
                    }
                )
            }
        }
    }

    override fun bindMessage(message: ImageMessage?, position: Int) {
        val imageContainer = imageContainer
        val foldTextView = foldTextView
        super.bindMessage(message, position)
        // Stored before the null check, so a null bind clears the stale message that the click
        // handlers would otherwise use.
        this.message = message
        if (message == null) {
            return
        }
        // 获取自定义消息
        val customStr = message.timMessage.cloudCustomData ?: ""

        // Parsing runs only on non-empty data. A null parse result or a non-fold flag falls
        // through to the else branch, which shows the image.
        if (customStr.isNotEmpty()) {
            val custom = JSONUtils.fromJson(
                CloudCustomData::class.java,
                customStr
            )
            if (custom?.isFoldImage() == true) {
                imageContainer?.visibility = View.GONE
                foldTextView?.setVisible(true)

                val content = StringUtils.getString(R.string.weigui_tupian_yincang)
                val text = StringUtils.getString(R.string.weigui_tupian_dianjichakan)
                val color = itemView.context.getColor(R.color.color_blue_1b94ff)
                val colorText = SpannableString(content)
                // The colour span is applied only if the tap-to-view text occurs inside the notice
                // string; otherwise the notice stays unstyled.
                val index = content.indexOf(text)
                if (index != -1) {
                    colorText.setSpan(
                        ForegroundColorSpan(color),
                        index,
                        index + text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                foldTextView?.text = colorText
            } else {
                imageContainer?.setVisible(true)
                foldTextView?.visibility = View.GONE
            }
        } else {
            imageContainer?.setVisible(true)
            foldTextView?.visibility = View.GONE
        }

        val iw: Int = BizUtils.getScreenWidth() - BizUtils.dpToPx(140f)
        val imgWidth: Int = message.thumbWidth
        val imgHeight: Int = message.thumbHeight
        val screenWidth: Int = BizUtils.getScreenWidth()
        val MAX_SIZE: Int = BizUtils.dpToPx(120f)
        val MIN_SIZE: Int = BizUtils.dpToPx(80f)
        val finalWidth: Int
        val finalHeight: Int
        // Each side is first floored at MIN_SIZE, so tiny or zero thumbnail sizes still give a
        // visible box.
        val radioWidth = Math.max(MIN_SIZE, imgWidth)
        val radioHeight = Math.max(MIN_SIZE, imgHeight)
        // Scale the longer side down to MAX_SIZE, then clamp the other side to MIN_SIZE..MAX_SIZE
        if (radioWidth > radioHeight) {
            finalWidth = if (radioWidth > MAX_SIZE) MAX_SIZE else radioWidth
            val modifiedHeight = radioHeight * finalWidth / radioWidth
            finalHeight = if (modifiedHeight > MAX_SIZE) MAX_SIZE else if (modifiedHeight < MIN_SIZE) MIN_SIZE else modifiedHeight
        } else {
            finalHeight = if (radioHeight > MAX_SIZE) MAX_SIZE else radioHeight
            val modifiedWidth = radioWidth * finalHeight / radioHeight
            finalWidth = if (modifiedWidth > MAX_SIZE) MAX_SIZE else if (modifiedWidth < MIN_SIZE) MIN_SIZE else modifiedWidth
        }
        val layoutParams = imageContainer?.layoutParams
        // The image view is resized only when the container has layout params. Params are
        // reassigned only on a change, which avoids needless relayout requests during recycling.
        if (layoutParams != null) {
            if (layoutParams.width != finalWidth || layoutParams.height != finalHeight) {
                layoutParams.width = finalWidth
                layoutParams.height = finalHeight
                imageContainer?.layoutParams = layoutParams
            }

            (imageView?.layoutParams)?.apply {
                if (this.width != finalWidth || this.height != finalHeight) {
                    this.width = finalWidth
                    this.height = finalHeight
                    imageView?.layoutParams = this
                }
            }
        }

        // The load also runs for folded messages, so the image is ready if the notice is tapped.
        loadThumb(data = message, needRetry = true)
    }
}
