/*
 * Shows an outgoing emoji message as a right-side bubble that plays a GIF loaded from the
 * "img_content" URL in the message's JSON extension data. Tapping the failed-send icon resends the
 * stored message.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.kt.loadGif
import chat.bithouse.kachi.biz.im.data.CustomMessage
import com.tordenix.rum.android.sdk.track.TrackInstrument
import org.json.JSONObject

class ChatRightEmojiHolder(itemView: View) : ChatRightHolder<CustomMessage>(itemView),
    View.OnClickListener {
    var message: CustomMessage? = null
    lateinit var emojiView: AppCompatImageView
    /**
     * The URL this holder last handed to loadGif, so rebinding the same emoji skips a reload.
     */
    private var lastImageUrl: String? = null

    override fun bind(position: Int, data: Any?) {
        bindMessage(data as CustomMessage, position)
    }

    override fun onClick(v: View?) {
        TrackInstrument.trackViewOnClick(v)
        super.onClick(v)
        if (v != null) {
            if (v.id == R.id.img_chat_sendfail) {
                resend(message)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.biz_im_holder_emoji
    }

    override fun bindMessage(messageInfo: CustomMessage?, position: Int) {
        super.bindMessage(messageInfo, position)
        this.message = messageInfo
        messageInfo?.extendsData?.let {
            try {
                val jsonObject = JSONObject(it)
                val imgUrlContent = jsonObject.getString("img_content")
                // A missing "img_content" key or bad JSON throws and is swallowed below, leaving
                // the GIF and lastImageUrl unchanged.
                if (lastImageUrl != imgUrlContent) {
                    lastImageUrl = imgUrlContent
                    emojiView.loadGif(imgUrlContent)
                }
            } catch (e: Exception) {
            }
        }
    }

}
