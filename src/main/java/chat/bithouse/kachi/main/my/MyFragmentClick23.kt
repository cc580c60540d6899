package chat.bithouse.kachi.main.my

import android.view.View
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import com.tordenix.rum.android.sdk.track.TrackInstrument

object MyFragmentClick23 : Function1<View, Unit> {

    override fun invoke(v: View) {
        TrackInstrument.trackViewOnClick(MyFragmentClick23::class.java, v);
        // Opens the guild home url (kept in channelCode) in the in-app web container, with no context passed.
        JumpUtils.H5Inner.ofUrl(AppConfig.channelCode).start(null)
    }
}
