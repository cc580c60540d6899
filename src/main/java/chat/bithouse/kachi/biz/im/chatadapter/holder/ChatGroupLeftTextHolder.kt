/*
 * Shows an incoming group-chat text message with time, avatar, sender name and text. bind casts
 * the item and calls setModel, which stores the message so a long press on the content opens the
 * delete dialog for it; the final overrides keep subclasses of this open class from changing that
 * flow.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.text.TextUtils
import android.view.View
import android.view.View.OnLongClickListener
import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.im.data.TextMessage
import com.tordenix.rum.android.sdk.track.TrackInstrument

open class ChatGroupLeftTextHolder constructor(view: View) :
    ChatLeftHolder<TextMessage>(view), OnLongClickListener {
  private var currentTextMessage: TextMessage? = null
  private val nameText: TextView?
  private val contentText: TextView?
  init {
    TrackInstrument.trackViewOnClick(javaClass, view)
    timeView = findViewById(R.id.tv_chat_time)
    avatarView = findViewById(R.id.img_chat_avatar)
    nameText = findViewById(R.id.tv_chat_name)
    contentText = findViewById(R.id.tv_chat_content)
    contentText?.setOnLongClickListener(this)
    // Caps the content width at the value scaleToScreen returns for 0.63f, so longer text wraps
    // instead of widening the bubble.
    contentText?.setMaxWidth(ChatHolder.Companion.scaleToScreen(0.63f))
  }

  final override fun bind(position: Int, data: Any?) {
    setModel(data as TextMessage?, position)
  }

  final override fun onLongClick(v: View?): Boolean {
    if (v != null) {
      when (v.id) {
        R.id.tv_chat_content -> showDeleteDialog(currentTextMessage)
      }
      return true
    }
    return false
  }

  fun getViewType(): Int {
    return 0
  }

  final override fun setModel(textMessage: TextMessage?, position: Int) {
    super.setModel(textMessage, position)
    currentTextMessage = textMessage
    if (textMessage != null) {
      bindTime(textMessage)
      loadAvatar()

      // Same fallback as the image holder: a non-empty nameCard, else nickName, else an empty
      // string.
      val nickname = textMessage.timMessage?.nameCard.let {
        if (TextUtils.isEmpty(it)) textMessage.timMessage?.nickName.let { text ->
          if (text == null) "" else text
        } else it
      }
      nameText?.text = nickname
      contentText?.text = textMessage.text
    }
  }
}
