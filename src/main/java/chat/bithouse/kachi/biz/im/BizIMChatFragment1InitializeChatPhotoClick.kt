/*
 * Photo-button click handler. It logs the click with TrackInstrument, then sends PhotoClicked to
 * the fragment's view model if one exists.
 */
package chat.bithouse.kachi.biz.im

import android.view.View
import com.tordenix.rum.android.sdk.track.TrackInstrument

internal class BizIMChatFragment1InitializeChatPhotoClick(
    private val fragment: BizIMChatFragment1,
) : (View) -> Unit {
    override fun invoke(it: View) {
        TrackInstrument.trackViewOnClick(BizIMChatFragment1InitializeChatPhotoClick::class.java, it)
        // 照片按钮点击
        fragment.viewModel?.handleIntent(BizIMChatIntent.PhotoClicked)
    }
}
