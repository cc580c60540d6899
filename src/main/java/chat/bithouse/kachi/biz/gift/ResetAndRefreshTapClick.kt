/*
 * Acts like ResetAndRefreshClick but is tracked under its own class. Once the view is ready, it
 * toggles the gift number list, then bumps all data versions in the page store.
 */
package chat.bithouse.kachi.biz.gift

import android.view.View
import com.tordenix.rum.android.sdk.track.TrackInstrument

internal class ResetAndRefreshTapClick(private val view: BizGiftView) : (View) -> Unit {

    override fun invoke(v: View) {
        TrackInstrument.trackViewOnClick(ResetAndRefreshTapClick::class.java, v)
        if (view.isReady.not()) {
            return
        }
        view.toggleGiftNumList()
        view.pageStore?.bumpAllDataVersions()
    }
}
