/*
 * Binds an image message row. The constructor wires clicks on the failure icon and clicks and long
 * presses on the image container. setModel sizes the container from the message's width and
 * height, then loads the image. Tapping the failure icon resends, tapping the image hands the
 * callback its visible rect and a captured bitmap, and a long press opens the more-actions popup
 * as the user's own message. The last bound message is kept in imageMessage, so these handlers and
 * the load retry act on the current row.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DisplayUtils
import chat.bithouse.kachi.biz.baseui.kt.loadWithConfigurer
import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseUtils
import chat.bithouse.kachi.biz.im.data.ImageMessage

class ChatRightImageHolder(view: View) : ChatRightHolder<ImageMessage>(view),
    View.OnClickListener, View.OnLongClickListener {
    private val imageView: ImageView?
    private val imageContainer: FrameLayout

    init {
        DisplayUtils.getResDimen(BizUtils.app, R.dimen.biz_im_img_empty_size)
        // statusIcon is set by the parent's init, which runs before this block, so it is already
        // available here.
        statusIcon?.setOnClickListener(this)
        imageContainer = findView(R.id.img_cut_animated) as FrameLayout
        imageContainer.setOnClickListener(this)
        imageContainer.setOnLongClickListener(this)
        imageView = findView(R.id.img_chat) as ImageView?
    }

    override fun getLayoutId(): Int {
        return R.layout.biz_im_holder_image
    }

    /**
     * The cast expects only ImageMessage or null; any other model type throws.
     */
    override fun bind(position: Int, data: Any?) {
        setModel(data as ImageMessage?, position)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.img_chat_sendfail -> {
                resend(message = this.imageMessage)
            }
            R.id.img_cut_animated -> {
                this.callback?.onImageLongPress(
                    message = this.imageMessage, bound = PhotoBrowseUtils.getVisibleRect(this.imageView),
                    bitmap = PhotoBrowseUtils.captureBitmap(this.imageView)
                )
            }
            else -> {}
        }
    }

    override fun onLongClick(v: View?): Boolean {
        // Returns true for every non-null view, consuming the long press so no click follows it.
        if (v == null) return false
        if (v.id == R.id.img_cut_animated) {
            showMorePop(isSelf = true, message = this.imageMessage)
        }
        return true
    }

    private var imageMessage: ImageMessage? = null

    private fun loadThumb(message: ImageMessage, needError: Boolean) {
        // A blank thumbUrl counts as absent, so no custom cache key is set.
        val baseUrlNew: String? = message.thumbUrl?.takeIf { it.isNotBlank() }
        // The image actually loaded is the local file if present, otherwise originUrl. The
        // "_thumb" suffixed thumbUrl only serves as the memory and disk cache key.
        val thumb = baseUrlNew?.let { "${it}_thumb" }
        val localPath = message.localPath?.takeIf { it.isNotBlank() } ?: message.originUrl
        imageView?.loadWithConfigurer(BizUtils.asFileUrl(localPath ?: "")) {
            allowHardware(false)
            thumb?.also {
                memoryCacheKey(it)
                diskCacheKey(it)
            }
            // An error on the first load triggers exactly one retry with needError false, so
            // failures cannot loop. The retry uses the currently bound imageMessage, which may
            // differ from the one that failed if the row was rebound.
            if (needError) {
                listener(
                    onError = { _, _ ->
                        this@ChatRightImageHolder.imageMessage?.also {
                            loadThumb(it, false)
                        }
                    })
            }
        }
    }

    override fun setModel(
        message: ImageMessage?,
        position: Int
    ) {
        super.setModel(message, position)
        // Stored before the null check, so a null bind clears it and the click handlers then get
        // null.
        this.imageMessage = message
        message ?: return

        val sizeMax: Int = BizUtils.getScreenWidth() - BizUtils.dpToPx(140f)
        var w = message.width
        var h = message.height
        val width: Int = BizUtils.getScreenWidth()
        val maxSize = BizUtils.dpToPx(120f)
        val minWH = BizUtils.dpToPx(80f)
        // 按原图宽高比缩放，边长限制在 minWH..maxSize 之间
        w = w.coerceAtLeast(minWH)
        h = h.coerceAtLeast(minWH)
        if (w > h) {
            val newW = w.coerceAtMost(maxSize)
            h = h * newW / w
            w = newW
            if (h > maxSize) {
                h = maxSize
            } else if (h < minWH) {
                h = minWH
            }
        } else {
            val newH = h.coerceAtMost(maxSize)
            w = w * newH / h
            h = newH
            if (w > maxSize) {
                w = maxSize
            } else if (w < minWH) {
                w = minWH
            }
        }
        imageContainer.layoutParams?.also { params ->
            if (params.width != w || params.height != h) {
                params.width = w
                params.height = h
                imageContainer.layoutParams = params
            }
            // The image view is resized only when the container has layout params.
            imageView?.layoutParams?.also {
                if (it.width != w || it.height != h) {
                    it.width = w
                    it.height = h
                    imageView?.layoutParams = it
                }
            }
        }
        loadThumb(message, true)
    }


}
