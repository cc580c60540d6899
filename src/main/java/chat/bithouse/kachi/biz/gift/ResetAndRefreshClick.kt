/*
 * Click handler that, once the view is ready, toggles the gift number list and then bumps all data
 * versions in the page store.
 */
package chat.bithouse.kachi.biz.gift

import android.view.View
import com.tordenix.rum.android.sdk.track.TrackInstrument

internal class ResetAndRefreshClick(private val view: BizGiftView) : (View) -> Unit {

    override fun invoke(v: View) {
        TrackInstrument.trackViewOnClick(ResetAndRefreshClick::class.java, v)
        if (view.isReady.not()) {
            return
        }

        view.toggleGiftNumList()
        // With no pageStore, the bump is skipped, but the toggle above has still run.
        view.pageStore?.bumpAllDataVersions()
    }
}
