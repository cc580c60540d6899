/*
 * Shows a private card message on the right side, handing the card contents to a
 * PrivateCardContent built around privateCardContainer. The card width is set once in init, and
 * both bind and setModel update the base holder before updating the content.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.im.data.PrivateCardMessage
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.min

class ChatRightPrivateCardHolder(layout: ConstraintLayout) : ChatRightHolder<PrivateCardMessage>(layout) {
    /**
     * The !! throws while the holder is being built if the layout has no privateCardContainer
     * view.
     */
    private val content = PrivateCardContent(getView(R.id.privateCardContainer)!!)

    init {
        TrackInstrument.trackViewOnClick(ChatRightPrivateCardHolder::class.java, layout)
        // Card width is capped by a fixed size and a share of the screen width
        val selfSize = min(SizeUtils.dp2px(223.0f), ChatHolder.scaleToScreen(0.63f))
        content.rootView.run {
            val params = layoutParams
            // Only the width is overridden; the height stays as the layout declares it.
            params.width = selfSize
            layoutParams = params
        }
    }

    override fun bind(position: Int, data: Any?) {
        // A null cast yields null, which reaches both calls; any other type throws
        // ClassCastException.
        val message = data as PrivateCardMessage?
        super.setModel(message, position)
        content.setModel(message)
    }

    override fun setModel(message: PrivateCardMessage?, position: Int) {
        super.setModel(message, position)
        content.setModel(message)
    }

    override fun getLayoutId(): Int {
        return R.layout.biz_im_holder_private_card
    }
}
