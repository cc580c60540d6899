/*
 * Binds an outgoing, right-side call record in the chat, using the shared audio-call layout. The
 * constructor wires the bubble to start a call with the partner and the status icon to resend the
 * bound message. It also fixes the bubble background, the maximum text width and which icon is
 * shown. bindMessage stores the message for that resend and picks the bubble text from a
 * per-language map in the message's extendsData.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.im.data.CustomMessage
import com.tordenix.rum.android.sdk.track.TrackInstrument
import org.json.JSONObject

class ChatRightAudioCallHolder(layout: ConstraintLayout) :
    ChatRightHolder<CustomMessage>(layout), View.OnClickListener {

    init {
        TrackInstrument.trackViewOnClick(
            ChatRightAudioCallHolder::class.java,
            layout
        )
    }

    /**
     * Set by bindMessage. The status icon resends whichever message was bound last.
     */
    var message: CustomMessage? = null
    val contentView: TextView

    /**
     * Runs after the tracking init above. It assigns contentView, which must be set before
     * bindMessage can run.
     */
    init {
        val callContainer: ConstraintLayout = findViewById(R.id.callContainer)
        val leftIconView: ImageView = findViewById(R.id.leftIconIV)
        val rightIconView: ImageView = findViewById(R.id.rightIconIV)
        contentView = findViewById(R.id.contentTV)
        callContainer.setSingleClickListener {
            TrackInstrument.trackViewOnClick(
                ChatRightAudioCallHolder::class.java,
                it
            )
            // Opens a call to the partner with callType 3. It does nothing when the partner or its
            // userId is null.
            callback?.getFriendInfo()?.userId?.let { userId -> RouterConfig.Video.openVideoCall(userId,
                callType = 3) }
        }
        statusIcon?.apply {
            setSingleClickListener {
                TrackInstrument.trackViewOnClick(
                    ChatRightAudioCallHolder::class.java,
                    it
                )
                resend(message)
            }

        }
        callContainer.setBackgroundResource(chat.bithouse.kachi.R.drawable.biz_im_right_bg)
        // Caps the text width at scaleToScreen(0.53F) so that long text wraps inside the bubble.
        contentView.maxWidth = scaleToScreen(0.53F)
        // Right-side bubbles show only the right icon.
        leftIconView.visibility = View.GONE
        rightIconView.setVisible(true)
    }

    override fun getLayoutId(): Int {
        return chat.bithouse.kachi.R.layout.biz_im_holder_audio_call
    }

    override fun bind(position: Int, data: Any?) {
        bindMessage((data as CustomMessage?), position)
    }

    override fun bindMessage(data: CustomMessage?, position: Int) {
        super.bindMessage(data, position)
        this.message = data
        // With a null message or null extendsData the text is left untouched, so it keeps whatever
        // was set before.
        if (data != null) {
            //设置文本
            val json = data.extendsData
            if (json != null) {
                try {
                    // This fallback text stays if parsing fails or the "en" entry is missing,
                    // because the catch below ignores the error.
                    contentView.text = "callMessage"
                    val jsonObject = JSONObject(json).getJSONObject("languages_from")
                    // Uses the entry for the current language code when it exists and is
                    // non-empty, otherwise "en". For example, with {"en":"Call","fr":""} and
                    // language fr, the empty fr entry falls through to "Call".
                    if (jsonObject.has(BizUtils.getLanguageCode())) {
                        val content: String? =
                            jsonObject.getString(BizUtils.getLanguageCode())
                        if (!content.isNullOrEmpty()) {
                            contentView.text = jsonObject.getString(BizUtils.getLanguageCode())
                        } else {
                            contentView.text = jsonObject.getString("en")
                        }
                    } else {
                        contentView.text = jsonObject.getString("en")
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
