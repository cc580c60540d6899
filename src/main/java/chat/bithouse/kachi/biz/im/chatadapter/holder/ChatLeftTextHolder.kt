/*
 * Binds a received text message: the text is shown on a default background. When the underlying IM
 * message carries cloud custom data with a chatBubble url, a nine-patch bubble image replaces that
 * background, with the url picked by screen density, plus matching padding and an optional text
 * color. applyDefaultStyle runs on every bind before any bubble is applied and is also passed to
 * the bubble loader, so each property the bubble path changes is put back each time. A long press
 * on the text opens the more popup for the message bound last.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.parseColorOrDefault
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.SizeUtils
import chat.bithouse.kachi.biz.baseui.kt.insertBeforeExtension
import chat.bithouse.kachi.biz.baseui.kt.loadNinePatchFromUrl
import chat.bithouse.kachi.biz.im.data.CloudCustomData
import chat.bithouse.kachi.biz.im.data.TextMessage
import chat.bithouse.kachi.lib.utils.JSONUtils
import com.tordenix.rum.android.sdk.track.TrackInstrument

open class ChatLeftTextHolder(itemView: ConstraintLayout) : ChatLeftHolder<TextMessage>(itemView),
    View.OnLongClickListener {
    private val textView: TextView
    private val bgImage: ImageView
    private val bubbleImage: ImageView
    /**
     * Kept for onLongClick, which passes it to showMorePop even when it is null.
     */
    private var message: TextMessage? = null

    init {
        TrackInstrument.trackViewOnClick(javaClass, itemView)
        // 获取卡片中的子 View
        textView = findView(R.id.tv_chat_content)!! as TextView
        bgImage = findView(R.id.iv_bg)!! as ImageView
        bubbleImage = findView(R.id.iv_bg_bubble)!! as ImageView
        textView.setOnLongClickListener(this)
        textView.maxWidth = ChatHolder.scaleToScreen(0.63f)
        bgImage.setImageResource(R.drawable.biz_im_left_bg)
    }

    override fun bind(position: Int, item: Any?) {
        setModel(item as TextMessage?, position)
    }

    /**
     * Returns false only for a null view. Any other view consumes the long press, though only
     * tv_chat_content opens the popup.
     */
    override fun onLongClick(v: View?): Boolean {
        if (v == null) {
            return false
        }
        if (v.id == R.id.tv_chat_content) {
            showMorePop(false, message)
        }
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.biz_im_holder_text
    }

    override fun setModel(item: TextMessage?, position: Int) {
        super.setModel(item, position)
        this.message = item
        if (item != null) {
            val text = item.text
            textView.text = text
            // Messages without cloud custom data read as empty, so they keep only the default
            // style.
            val cloudCustomData = item.timMessage.getCloudCustomData() ?: ""
            applyDefaultStyle()
            if (cloudCustomData.isNotEmpty()) {
                val data = JSONUtils.fromJson<CloudCustomData>(
                    CloudCustomData::class.java,
                    cloudCustomData
                )
                // A null parse result or a blank chatBubble also leaves the default style in
                // place.
                if (data != null) {
                    if (!data.chatBubble.isNullOrBlank()) {
                        val currentDensity =
                            itemView.context?.run { resources }?.run { displayMetrics }
                                ?.run { densityDpi }
                        // Buckets densityDpi into a scale, defaulting to 3 when no context is
                        // available: 160 maps to 1, 240 to 1.5, 320 to 2, 440 to 3, and anything
                        // above 480 to 4.
                        var density = 3f
                        if (currentDensity != null) {
                            if (currentDensity <= 160) {
                                density = 1f
                            } else if (currentDensity <= 240) {
                                density = 1.5f
                            } else if (currentDensity <= 320) {
                                density = 2f
                            } else if (currentDensity <= 480) {
                                density = 3f
                            } else {
                                density = 4f
                            }
                        }

                        var bubble = data.chatBubble
                        // Scales 1 and 1.5 request the "_1x" variant and 2 the "_2x" one, while 3
                        // or 4 load the url unchanged. For example, at 320 dpi the url goes
                        // through insertBeforeExtension with "_2x".
                        bubble = when (density) {
                            1.0f, 1.5f -> insertBeforeExtension(bubble, "_1x")
                            2.0f -> insertBeforeExtension(bubble, "_2x")
                            else -> bubble
                        }
                        bubbleImage.setVisible(true)
                        bgImage.setVisible(false)

                        // The first lambda restores the default style. The second takes a width
                        // and height that become the text view's minimum size.
                        bubbleImage.loadNinePatchFromUrl(bubble, {
                            applyDefaultStyle()
                        }, { w, h ->
                            textView.setMinimumWidth(w)
                            textView.setMinimumHeight(h)
                        })
                        // Bubble padding is 20 dp horizontally and 10 dp vertically, widened to 13
                        // dp top and 15 dp bottom when haveTag() is true.
                        textView.setPadding(
                            SizeUtils.dpToPx(20f),
                            SizeUtils.dpToPx(10f),
                            SizeUtils.dpToPx(20f),
                            SizeUtils.dpToPx(10f)
                        )
                        if (data.haveTag()) {
                            textView.setPadding(
                                SizeUtils.dpToPx(20f),
                                SizeUtils.dpToPx(13f),
                                SizeUtils.dpToPx(20f),
                                SizeUtils.dpToPx(15f)
                            )
                        }
                        // Without a textColor, the text keeps the default color set by
                        // applyDefaultStyle.
                        data.textColor?.let {
                            textView.setTextColor(it.parseColorOrDefault(null))
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets every property the bubble path changes: background image and visibility, 10 dp
     * padding, zero minimum size and the default text color.
     */
    private fun applyDefaultStyle() {
        bgImage.setImageResource(R.drawable.biz_im_left_bg)
        bgImage.setVisible(true)
        bubbleImage.setVisible(false)
        val size = SizeUtils.dpToPx(10f)
        textView.setPadding(size, size, size, size)
        textView.minimumWidth = 0
        textView.minimumHeight = 0
        textView.setTextColor(Color.parseColor("#151D15"))
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
