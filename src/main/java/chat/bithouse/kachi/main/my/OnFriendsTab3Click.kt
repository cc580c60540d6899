/*
 * Click handler that records the click, then opens UserFriendsActivity for the current uid with
 * tab value 3.
 */
package chat.bithouse.kachi.main.my

import android.view.View

import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.main.my.friends.UserFriendsActivity

import com.tordenix.rum.android.sdk.track.TrackInstrument

class OnFriendsTab3Click(private val fragment: MyFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        TrackInstrument.trackViewOnClick(this.javaClass, it)
        fragment.activity?.let {
            // The launch is skipped when the fragment has no activity or its activity is
            // finishing.
            if (!it.isFinishing) {
                UserFriendsActivity.start(it, BizUtils.getUid(), 3)
            }
        }
    }
}
