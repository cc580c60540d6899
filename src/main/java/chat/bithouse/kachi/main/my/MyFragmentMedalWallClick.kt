/*
 * Click handler that reports the click and opens MedalWallActivity for the current uid and the
 * fragment user's nickname.
 */
package chat.bithouse.kachi.main.my

import android.view.View
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.main.my.activity.MedalWallActivity
import com.tordenix.rum.android.sdk.track.TrackInstrument

class MyFragmentMedalWallClick(val fragment: MyFragment) : Function1<View, Unit> {

    override fun invoke(v: View) {
        TrackInstrument.trackViewOnClick(MyFragmentMedalWallClick::class.java, v);
        // Nothing opens when the fragment has no context. A missing userInfo or nickname is passed
        // as an empty string.
        fragment.context?.apply {
            MedalWallActivity.start(
                this,
                BizUtils.getUid(), fragment.userInfo?.nickname ?: ""
            )
        }
    }
}
