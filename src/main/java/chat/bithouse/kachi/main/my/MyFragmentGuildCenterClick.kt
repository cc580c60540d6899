package chat.bithouse.kachi.main.my

import android.view.View
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import com.tordenix.rum.android.sdk.track.TrackInstrument

object MyFragmentGuildCenterClick : Function1<View, Unit> {

    override fun invoke(v: View) {
        TrackInstrument.trackViewOnClick(MyFragmentGuildCenterClick::class.java, v);
        // Opens the guild home url (kept in channelCode) in the in-app web container, with no context passed.
        JumpUtils.H5Inner.ofUrl(AppConfig.channelCode).start(null)
    }
}
