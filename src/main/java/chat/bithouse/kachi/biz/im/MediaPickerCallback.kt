/*
 * Forwards each media selection change to the view model as a copied list. Start and error events
 * are ignored.
 */
package chat.bithouse.kachi.biz.im

import com.galbedex.SelectCallback
import com.galbedex.bean.MediaBean

class MediaPickerCallback(
    private val fragment: BizIMChatFragment1
) : SelectCallback {
    override fun onSelectChanged(list: ArrayList<MediaBean>, isSelected: Boolean) {
        // isSelected is not passed on; the whole current list goes out on every change.
        fragment.viewModel?.handleIntent(BizIMChatIntent.MediaSelected(ArrayList(list)))
    }

    override fun onStarted() = Unit

    override fun onError(e: Throwable) = Unit
}
