/*
 * Shows an outgoing gift message as a right-side bubble with the gift's localized name and count,
 * its icon loaded through Coil, and an optional localized remark. All of these come from a
 * GiftMsgInfo parsed out of the message's extension data. onClick resends the stored message when
 * the failed-send icon is tapped. A tap on the gift container passes the message to the callback's
 * onCustomClick.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.getLocalizedText
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.kt.getMediumResizedUrl
import chat.bithouse.kachi.biz.im.data.CustomMessage
import chat.bithouse.kachi.lib.utils.JSONUtils
import coil.Coil
import coil.request.ImageRequest
import com.tordenix.rum.android.sdk.track.TrackInstrument

class ChatRightGiftHolder(itemView: View) : ChatRightHolder<CustomMessage>(itemView),
    View.OnClickListener {
    private var message: CustomMessage? = null
    lateinit var iconView: AppCompatImageView
    lateinit var titleView: TextView
    lateinit var giftNameView: TextView
    lateinit var contentLayout: ConstraintLayout
    lateinit var remarkView: AppCompatTextView

    override fun bind(position: Int, data: Any?) {
        bindMessage(data as CustomMessage, position)
    }

    override fun onClick(v: View?) {
        TrackInstrument.trackViewOnClick(v)
        super.onClick(v)
        if (v != null) {
            // Any other view id gets only the tracking and the superclass handling.
            when (v.id) {
                R.id.img_chat_sendfail -> {
                    resend(message)
                }

                R.id.giftContainer -> {
                    callback?.onCustomClick(message)
                }

                else -> {}
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.biz_im_holder_gift
    }

    override fun bindMessage(messageInfo: CustomMessage?, position: Int) {
        super.bindMessage(messageInfo, position)
        this.message = messageInfo
        messageInfo?.extendsData?.let {
            try {
                val giftMsgInfo = JSONUtils.fromJson(GiftMsgInfo::class.java, it)
                val giftInfo = giftMsgInfo?.giftinfo
                titleView.text = StringUtils.getString(R.string.siliao_songli_songchu)
                // Example: giftname "Rose", no languages and giftNum null give "[ Rose ] x1". When
                // languages is present, the getLocalizedText result is tried first.
                giftNameView.text = "[ " + (giftInfo?.languages?.let { languages -> getLocalizedText(languages) } ?: giftInfo?.giftname) + " ] x" + (giftMsgInfo?.giftNum
                    ?: 1)
                // Placeholder and error share the default gift drawable, so the icon shows it
                // while loading and when the URL fails.
                val iconUrl = getMediumResizedUrl(giftInfo?.icon)
                val imageLoader = Coil.imageLoader(iconView.context)
                val request = ImageRequest.Builder(iconView.context)
                    .data(iconUrl)
                    .target(iconView)
                    .placeholder(R.drawable.register_gift_square_def)
                    .error(R.drawable.register_gift_square_def)
                    .build()
                imageLoader.enqueue(request)
                // The !! throws when parsing produced no GiftMsgInfo, and the catch below swallows
                // it after the title, name and icon steps have already run.
                val remark = giftMsgInfo!!.remark?.languages?.let { languages -> getLocalizedText(languages) }
                // A missing or blank remark hides the whole remark area; otherwise the area is
                // shown with the remark text.
                if (remark.isNullOrBlank()){
                    contentLayout.setVisible(false)
                }else{
                    contentLayout.setVisible(true)
                    remarkView.text = remark
                }
            } catch (e: Exception) {
            }
        }
    }
}
