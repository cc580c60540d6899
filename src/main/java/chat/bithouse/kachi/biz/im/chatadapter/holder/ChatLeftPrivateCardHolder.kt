/*
 * Shows an incoming private-card message by forwarding it to a PrivateCardContent built on the
 * privateCardContainer view. The constructor fixes that container's width once. bind and setModel
 * both pass the message first to the base holder and then to the content.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.im.data.PrivateCardMessage
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.min

class ChatLeftPrivateCardHolder(layout: ConstraintLayout) : ChatLeftHolder<PrivateCardMessage>(layout) {

    private val content: PrivateCardContent

    init {
        TrackInstrument.trackViewOnClick(ChatLeftPrivateCardHolder::class.java, layout)
        // The `!!` throws if the inflated layout has no privateCardContainer.
        content = PrivateCardContent(findView(R.id.privateCardContainer)!!)
        val rootLayoutMaxWidth = SizeUtils.dp2px(223f)
        val tempWidth = ChatHolder.scaleToScreen(0.63f)
        // The width is the smaller of SizeUtils.dp2px(223f) and 0.63 of the screen from scaleToScreen,
        // so the card never exceeds the fixed cap.
        val resultWidth = min(rootLayoutMaxWidth, tempWidth)
        content.rootView.run {
            layoutParams = layoutParams.apply {
                width = resultWidth
            }
        }
    }

    override fun bind(position: Int, data: Any?) {
        // An unchecked cast to a non-null type, so null or any other type throws here.
        data as PrivateCardMessage
        super.setModel(data, position)
        content.setModel(data)
    }

    override fun getLayoutId(): Int {
        return R.layout.biz_im_holder_private_card
    }

    /**
     * Unlike bind, this accepts a null message and passes it through to the content unchanged.
     */
    override fun setModel(message: PrivateCardMessage?, position: Int) {
        super.setModel(message, position)
        content.setModel(message)
    }
}
