/*
 * Handles a wallet click by recording it for click tracking and analytics, then navigating through
 * ARouter to the coins route. As an object, one instance serves every view it is set on.
 */
package chat.bithouse.kachi.main.my

import android.view.View
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import com.alibaba.android.arouter.launcher.ARouter
import com.tordenix.rum.android.sdk.track.TrackInstrument

internal object WalletClickHandler : (View) -> Unit {
    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(javaClass, view)
        EventAgentWrapper.track("homepage_my_wallet_click")
        ARouter.getInstance().build("/app/app/myCoins").navigation()
    }
}
