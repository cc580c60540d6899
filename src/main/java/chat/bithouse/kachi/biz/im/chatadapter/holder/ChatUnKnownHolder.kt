/*
 * Fallback holder that registers click tracking on the row and lets the base holder bind the
 * message, adding no content of its own.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.biz.im.data.XMessage
import com.tordenix.rum.android.sdk.track.TrackInstrument

open class ChatUnKnownHolder(itemView: ConstraintLayout) : ChatEmptyHolder<XMessage>(itemView) {
    init {
        TrackInstrument.trackViewOnClick(this.javaClass, itemView)
    }

    override fun bind(position: Int, model: Any?) {
        // The cast throws for a non-null model that is not an XMessage.
        super.setModel(model as XMessage?, position)
    }
}
