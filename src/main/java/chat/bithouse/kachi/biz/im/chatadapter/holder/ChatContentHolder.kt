/*
 * An abstract holder for bubbles with a time label and an avatar. Its init looks up these views by
 * id and inflates the subclass layout into the content frame. setModel then binds the time and
 * loads the avatar for non-null messages, after the base binding.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.round.CircleImageView
import chat.bithouse.kachi.biz.im.data.XMessage
import com.opensource.svgaplayer.SVGAImageView

/**
 * This is the base for bubbles with a time and an avatar. Subclasses return a layout from
 * getLayoutId to fill contentFL.
 */
abstract class ChatContentHolder<T : XMessage>(view: View) : ChatHolder<T>(view) {

    val contentFrame: FrameLayout?

    init {
        timeView = findView(R.id.tv_chat_time) as TextView?
        avatarView = findView(R.id.img_chat_avatar) as CircleImageView?
        val mSVGAImage = findView(R.id.mSVGAImage) as SVGAImageView?
        contentFrame = findView(R.id.contentFL) as FrameLayout?
        if (getLayoutId() != 0) {
            val resource = getLayoutId()
            if (contentFrame != null && contentFrame.childCount == 0) {
                View.inflate(itemView.context, resource, contentFrame)
            }
        }
    }

    override fun setModel(message: T?, position: Int) {
        super.setModel(message, position)
        if (message == null) {
            return
        }
        // This runs only for a non-null message, after super.setModel.
        bindTime(message)
        loadAvatar()
    }
    @LayoutRes
    open fun getLayoutId():Int{
        return 0
    }

}
