/*
 * Other-user avatar click handler. It logs the click with TrackInstrument, then sends
 * OtherAvatarClicked to the view model if one exists.
 */
package chat.bithouse.kachi.biz.im

import android.view.View
import com.tordenix.rum.android.sdk.track.TrackInstrument

internal class BizIMChatFragment1InitializeChatOtherAvatarClick(
    private val fragment: BizIMChatFragment1,
) : (View) -> Unit {
    override fun invoke(it: View) {
        TrackInstrument.trackViewOnClick(BizIMChatFragment1InitializeChatOtherAvatarClick::class.java, it)
        // 对方头像点击
        fragment.viewModel?.handleIntent(BizIMChatIntent.OtherAvatarClicked)
    }
}
