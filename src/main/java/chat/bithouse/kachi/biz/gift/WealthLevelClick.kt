/*
 * Click handler that, once the view is ready, opens the level URL from string resources in an H5
 * container. It then logs a wealth-click event with the wealth level and show state.
 */
package chat.bithouse.kachi.biz.gift

import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import com.tordenix.rum.android.sdk.track.TrackInstrument

internal class WealthLevelClick(
    private val view: BizGiftView
) : (View) -> Unit {

    override fun invoke(v: View) {
        TrackInstrument.trackViewOnClick(WealthLevelClick::class.java, v)
        if (!view.isReady) {
            return
        }

        val inner = JumpUtils.H5Inner.ofUrl(StringUtils.getString(R.string.h5_level_url))
        inner.dart = false
        inner.start(null)

        // When wealthInfo or its level is null, the event reports the level as "0".
        EventAgentWrapper.track(
            "gift_panel_wealth_click",
            "wealth_level" to (view.wealthInfo?.level ?: 0).toString(),
            "show_state" to view.showState,
        )
    }
}
