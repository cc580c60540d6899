/*
 * Forwards media picker selections, with the origin flag and a possibly null list, to the chat
 * view. Errors use the interface's default handling.
 */
package chat.bithouse.kachi.biz.im

import com.galbedex.SelectCallback
import com.galbedex.bean.MediaBean

class MediaSelectCallback(private val chatView: BizImChatView) : SelectCallback {
    override fun onSelected(origin: Boolean, list: MutableList<MediaBean>?) {
        chatView.onMediaSelected(origin, list)
    }

    override fun onError(e: Throwable?) {
        super.onError(e)
    }
}
