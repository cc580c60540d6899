/*
 * Binds a private-card message into a card view and handles taps on it. The constructor finds the
 * text and image views and installs a single click listener. That listener reads whatever message
 * setModel() last stored, so a tap always acts on the card currently shown. setModel() picks the
 * right or left bubble background, sets the content text and loads the image.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.event.DispatchEvent
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.kt.loadRounded
import chat.bithouse.kachi.biz.im.data.PrivateCardMessage
import chat.bithouse.kachi.manager.EventBusManager
import com.tordenix.rum.android.sdk.track.TrackInstrument

/**
 * 私信卡
 */
class PrivateCardContent(val rootView: View) {
    /**
     * Read by the click listener at tap time; while it is null, taps do nothing.
     */
    var message: PrivateCardMessage? = null
    val textView: TextView
    val imageView: ImageView

    init {
        TrackInstrument.trackViewOnClick(PrivateCardContent::class.java, rootView)
        textView = rootView.findViewById(R.id.privateCardContent)
        imageView = rootView.findViewById(R.id.privateCardImage)
        rootView.setSingleClickListener {
            TrackInstrument.trackViewOnClick(PrivateCardContent::class.java, it)
            message?.apply {
                // A blank jumpUrl ignores the tap. Otherwise, jumpType h5 opens the URL through
                // JumpUtils, goto posts a DispatchEvent on the event bus, and any other type does
                // nothing.
                if (jumpUrl.isNotBlank()) {
                    when (jumpType) {
                        "h5" -> {
                            val inner = JumpUtils.H5Inner.ofUrl(jumpUrl)
                            // Opens inside the app only when inApp is exactly 1.
                            inner.inApp = inApp == 1
                            inner.launch(rootView.context)
                        }
                        "goto" -> {
                            EventBusManager.instance.eventBus.post(DispatchEvent(jumpUrl))
                        }
                        else -> {

                        }
                    }

                }
            }
        }
    }

    fun setModel(message: PrivateCardMessage?) {
        this.message = message
        // A null message, or one not sent by self, gets the left bubble.
        val res = if (message?.selfSend == true) {
            R.drawable.biz_im_right_bg
        } else {
            R.drawable.biz_im_left_bg
        }
        rootView.setBackgroundResource(res)
        // Null content shows as empty text.
        val title = message?.content ?: ""
        textView.text = title
        // A blank or missing image URL is passed as null.
        imageView.loadRounded(
            message?.image?.takeIf { it.isNotBlank() },
            8f,
            null
        )
    }

}
