/*
 * Click handler that passes the tap to the view's optional pack-entrance callback. It does so only
 * when the view is ready and a callback is set.
 */
package chat.bithouse.kachi.biz.gift

import android.view.View
import com.tordenix.rum.android.sdk.track.TrackInstrument

internal class PackEntranceClick(
    private val view: BizGiftView
) : (View) -> Unit {

    override fun invoke(v: View) {
        TrackInstrument.trackViewOnClick(PackEntranceClick::class.java, v)
        if (!view.isReady) {
            return
        }

        view.onPackEntranceClick?.invoke()
    }
}
