/*
 * Shows a received call record as a left-aligned bubble, and tapping it starts a call back to the
 * chat partner. The constructor fixes the bubble's look once: left background, text width capped
 * through scaleToScreen(0.53f), left icon shown and right icon removed. setModel reads the
 * languages_to object from extendsData and shows the entry for the app's language code, falling
 * back to the "en" entry.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig.Video
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.visible
import chat.bithouse.kachi.biz.im.data.CustomMessage
import com.tordenix.rum.android.sdk.track.TrackInstrument
import org.json.JSONObject

class ChatLeftAudioCallHolder : ChatLeftHolder<CustomMessage>, View.OnClickListener {
    val contentView: TextView

    constructor(itemView: ConstraintLayout) : super(itemView) {
        TrackInstrument.trackViewOnClick(ChatLeftAudioCallHolder::class.java, itemView)
        val callContainer = getView(R.id.callContainer) as ConstraintLayout
        val leftIconIV = getView(R.id.leftIconIV) as ImageView
        val rightIconIV = getView(R.id.rightIconIV) as ImageView
        contentView = getView(R.id.contentTV) as TextView

        callContainer.setSingleClickListener {
            TrackInstrument.trackViewOnClick(ChatLeftAudioCallHolder::class.java, it)
            // No call starts unless there is a callback whose friend info has a uid. This holder
            // passes callType 3 and videoSource "1".
            callback?.getFriendInfo()?.uid?.let { uid ->
                Video.openVideoCall(uid, callType = 3, videoSource = "1")
            }
        }

        callContainer.setBackgroundResource(R.drawable.biz_im_left_bg)
        contentView.maxWidth = scaleToScreen(0.53f)
        leftIconIV.visible(true)
        rightIconIV.visibility = View.GONE
    }

    override fun bind(position: Int, item: Any?) {
        val customMessage = item as CustomMessage?
        setModel(customMessage, position)
    }

    override fun getLayoutId(): Int {
        return R.layout.biz_im_holder_audio_call
    }

    override fun setModel(msg: CustomMessage?, position: Int) {
        super.setModel(msg, position)
        msg?.extendsData?.let {
            try {
                // The placeholder is set before parsing, so it stays visible if the JSON or any
                // lookup below throws.
                contentView.text = "callMessage"
                val jsonObject = JSONObject(it)
                val to_content = jsonObject.getJSONObject("languages_to")
                // Example: with language code "fr" and languages_to {"fr":"","en":"Call ended"},
                // the empty fr value fails the check and "Call ended" is shown. If "en" is also
                // missing, getString throws and the placeholder remains. A missing languages_to
                // throws the same way.
                if (to_content.has(BizUtils.getLanguageCode()) && !to_content.getString(BizUtils.getLanguageCode()).isNullOrEmpty()){
                    contentView.setText(to_content.getString(BizUtils.getLanguageCode()))
                } else {
                    contentView.setText(to_content.getString("en"))
                }
            } catch (e: Exception) {
                // Malformed payloads keep the placeholder text
            }
        }
    }
}
