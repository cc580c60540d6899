/*
 * Shows an outgoing call message as a right-side chat bubble whose text is picked by the device
 * language from the message's JSON extension data. The init block looks up the views once and
 * wires their clicks. Tapping the bubble opens a video call to the chat partner, and tapping the
 * status icon resends the bound message. bindMessage stores the message so those click handlers
 * act on whatever was bound last.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.im.data.CustomMessage
import com.tordenix.rum.android.sdk.track.TrackInstrument
import org.json.JSONObject

class ChatRightCallHolder(layout: ConstraintLayout) : ChatRightHolder<CustomMessage>(layout),
    View.OnClickListener {
    private val contentView: TextView
    private var message: CustomMessage? = null

    /**
     * The adapter must pass a non-null CustomMessage; any other value fails the cast before
     * binding starts.
     */
    override fun bind(position: Int, data: Any?) {
        bindMessage(data as CustomMessage, position)
    }

    override fun getLayoutId(): Int {
        return R.layout.biz_im_holder_call
    }

    override fun bindMessage(message: CustomMessage?, position: Int) {
        super.bindMessage(message, position)
        this.message = message
        message?.extendsData?.let {
            try {
                // Set before parsing so that malformed JSON, a missing "languages_from" object or
                // a missing "en" entry leaves this placeholder instead of the previous row's text.
                contentView.text = "callMessage"
                val jsonObject = JSONObject(it)
                // Example: with language code "fr" and {"languages_from":{"fr":"","en":"Call"}},
                // the empty "fr" entry fails the check and the text becomes "Call".
                val languages = jsonObject.getJSONObject("languages_from")
                // Falls back to English when the current language has no text
                if (languages.has(BizUtils.getLanguageCode()) && !languages.getString(
                        BizUtils.getLanguageCode()
                    ).isNullOrEmpty()
                ) {
                    contentView.text = languages.getString(BizUtils.getLanguageCode())
                } else {
                    contentView.text = languages.getString("en")
                }
            } catch (e: Exception) {

            }
        }
    }

    init {
        TrackInstrument.trackViewOnClick(
            ChatRightCallHolder::class.java,
            layout
        )
        val callContainer = findView(R.id.callContainer) as ConstraintLayout
        val leftIcon = findView(R.id.leftIconIV) as ImageView
        val rightIcon = findView(R.id.rightIconIV) as ImageView
        contentView = findView(R.id.contentTV) as TextView
        // A click does nothing when there is no callback, or when the friend info or its userId is
        // null.
        callContainer.setSingleClickListener {
            TrackInstrument.trackViewOnClick(
                ChatRightCallHolder::class.java,
                it
            )
            callback?.getFriendInfo()?.userId?.let { id -> RouterConfig.Video.openVideoCall(id) }
        }
        statusIcon?.setSingleClickListener {
            TrackInstrument.trackViewOnClick(
                ChatRightCallHolder::class.java,
                it
            )
            // Reads the message property at click time, so it resends the message from the latest
            // bind.
            resend(message)
        }
        callContainer.setBackgroundResource(R.drawable.biz_im_right_bg)
        contentView.maxWidth = scaleToScreen(0.53f)
        leftIcon.visibility = View.GONE
        rightIcon.setVisible(true)
    }
}
