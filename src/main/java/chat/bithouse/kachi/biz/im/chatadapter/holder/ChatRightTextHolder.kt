/*
 * Renders an outgoing text message inside either the default drawable background (bgImage) or a
 * remote nine-patch bubble (bubbleImage). setModel chooses the bubble source by sendStatus. Status
 * 3 uses the current user's bubble URL, tag and text color from BizUtils. Any other status uses
 * the bubble, tag and color in the message's cloudCustomData JSON. applyBubble shows the bubble
 * view, loads a density-specific URL and sets padding. resetBubble restores the default
 * background, padding, minimum sizes and text color. For a non-null message every branch either
 * resets or applies a bubble, so recycled views do not keep a previous message's look.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.SizeUtils
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.kt.insertBeforeExtension
import chat.bithouse.kachi.biz.baseui.kt.loadNinePatchFromUrl
import chat.bithouse.kachi.biz.im.data.CloudCustomData
import chat.bithouse.kachi.biz.im.data.TextMessage
import chat.bithouse.kachi.lib.utils.JSONUtils
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper

class ChatRightTextHolder(itemView: View) :
    ChatRightHolder<TextMessage>(itemView),
    View.OnLongClickListener {

    companion object {
        const val DEFAULT_BUBBLE_TAG = 0
    }
    
    val textView: TextView = findViewById(R.id.tv_chat_content)
    val bgImage: ImageView = findViewById(R.id.iv_bg)
    val bubbleImage: ImageView = findViewById(R.id.iv_bg_bubble)
    
    var message: TextMessage? = null

    init {
        statusIcon?.setOnClickListener(this)
        textView.setOnLongClickListener(this)
        // Caps the text width through scaleToScreen(0.63f), so long text wraps inside the bubble.
        textView.setMaxWidth(scaleToScreen(0.63f))
        bgImage.setImageResource(R.drawable.biz_im_right_bg)
    }

    override fun bind(position: Int, data: Any?) {
        setModel(data as TextMessage?, position)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id) {
            R.id.img_chat_sendfail -> {
                resend(message)
            }
        }
    }

    override fun onLongClick(v: View?): Boolean {
        if (v == null) {
            return false
        }
        if (v.id == R.id.tv_chat_content) {
            showMorePop(true, message)
        }
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.biz_im_holder_text
    }

    fun applyBubble(bubbleUrl: String, hasTag: Boolean) {
        // Maps densityDpi to a scale factor, e.g. 240 → 1.5, 320 → 2.0, 400 → 3.0, 640 → 4.0. With
        // no context it uses 3.0.
        val scale = itemView.context?.let {
            val densityDpi = it.resources.displayMetrics.densityDpi
            when {
                densityDpi <= 160 -> 1.0f
                densityDpi <= 240 -> 1.5f
                densityDpi <= 320 -> 2.0f
                densityDpi > 480 -> 4.0f
                else -> 3.0f
            }
        } ?: 3.0f
        
        // Scales 1.0 and 1.5 use the "_1x" variant and 2.0 uses "_2x". Scales 3.0 and 4.0 load
        // bubbleUrl unchanged.
        val url = when (scale) {
            1.0f, 1.5f -> insertBeforeExtension(bubbleUrl, "_1x")
            2.0f -> insertBeforeExtension(bubbleUrl, "_2x")
            else -> bubbleUrl
        }
        
        bubbleImage.setVisible(true)
        bgImage.setVisible(false)
        // The first lambda falls back to resetBubble. The second receives a minimum width and
        // height that are applied to the text so it spans at least the nine-patch's size.
        bubbleImage.loadNinePatchFromUrl(url,
            {
                resetBubble()
            },
            { minWidth, minHeight ->
                textView.setMinimumWidth(minWidth)
                textView.setMinimumHeight(minHeight)
            })

        // Base padding is 20 dp horizontal and 10 dp vertical. With a tag, top becomes 13 dp and
        // bottom 15 dp, overwriting the first setPadding.
        var paddingLeft = SizeUtils.dpToPx(20f)
        var paddingTop = SizeUtils.dpToPx(10f)
        var paddingRight = SizeUtils.dpToPx(20f)
        var paddingBottom = SizeUtils.dpToPx(10f)
        textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        if (hasTag) {
            paddingLeft = SizeUtils.dpToPx(20f)
            paddingTop = SizeUtils.dpToPx(13f)
            paddingRight = SizeUtils.dpToPx(20f)
            paddingBottom = SizeUtils.dpToPx(15f)
            textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
    }

    /**
     * Undoes everything applyBubble changes, including the minimum sizes set by the load callback,
     * and restores the fixed default text color.
     */
    fun resetBubble() {
        bgImage.setImageResource(R.drawable.biz_im_right_bg)
        bgImage.setVisible(true)
        bubbleImage.setVisible(false)
        val paddingLeft = SizeUtils.dpToPx(10f)
        val paddingTop = SizeUtils.dpToPx(10f)
        val paddingRight = SizeUtils.dpToPx(10f)
        val paddingBottom = SizeUtils.dpToPx(10f)
        textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        textView.setMinimumWidth(0)
        textView.setMinimumHeight(0)
        textView.setTextColor(Color.parseColor("#151D15"))
    }

    override fun setModel(msg: TextMessage?, position: Int) {
        super.setModel(msg, position)

        this.message = msg
        if (msg == null) {
            return
        }
        
        val text = msg.text
        textView.text = text

        // Status 3 draws the bubble from the current user's own settings rather than from data
        // carried on the message.
        if (msg.sendStatus == 3) {
            val bubbleUrl = BizUtils.getUserBubble()
            if (bubbleUrl.isBlank()) {
                resetBubble()
            } else {
                var hasTag = BizUtils.userBubbleTag
                // A cached tag of 0 counts as not yet loaded, so it is read from preferences under
                // "user_bubble_tag" and cached. Only a value of 1 selects the tagged padding.
                if (hasTag == DEFAULT_BUBBLE_TAG) {
                    hasTag = PreferenceHelper.getInt("user_bubble_tag", DEFAULT_BUBBLE_TAG)
                    BizUtils.userBubbleTag = hasTag
                }
                applyBubble(bubbleUrl, (hasTag == 1))
            }

            try {
                // Color.parseColor throws IllegalArgumentException for a malformed string, which
                // falls back to the default color.
                textView.setTextColor(Color.parseColor(BizUtils.getUserBubbleTextColor()))
            } catch (e: Exception) {
                textView.setTextColor(Color.parseColor("#151D15"))
            }
        } else {

            // A null cloudCustomData becomes empty and skips parsing. resetBubble runs first, so a
            // message without a usable bubble shows the default background.
            val json = msg.timMessage.cloudCustomData ?: ""
            resetBubble()

            if (json.isNotEmpty()) {
                val extInfo = JSONUtils.fromJson(
                    CloudCustomData::class.java, json
                )
                if (extInfo != null) {
                    val bubbleUrl = extInfo.chatBubble
                    if (bubbleUrl != null && !bubbleUrl.isBlank()) {
                        applyBubble(extInfo.chatBubble, extInfo.haveTag())

                        val colorStr = extInfo.textColor
                        // With no textColor, the color set by resetBubble stays. A malformed value
                        // falls back to "#FFFFFF".
                        if (colorStr != null) {
                            try {
                                textView.setTextColor(Color.parseColor(colorStr))
                            } catch (e: Exception) {
                                textView.setTextColor(Color.parseColor("#FFFFFF"))
                            }
                        }
                    }
                }
            }
        }

    }
}
