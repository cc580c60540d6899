/*
 * Click handler that moves the gift pager to its final page and selects the matching category,
 * once the view is ready.
 */
package chat.bithouse.kachi.biz.gift

import android.view.View
import chat.bithouse.kachi.biz.gift.databinding.BizGiftBinding
import com.tordenix.rum.android.sdk.track.TrackInstrument

internal class LastPageClick(
    private val view: BizGiftView,
    private val binding: BizGiftBinding
) : (View) -> Unit {

    override fun invoke(v: View) {
        TrackInstrument.trackViewOnClick(LastPageClick::class.java, v)
        if (!view.isReady) {
            return
        }

        // Returns when either the adapter or its page list is null.
        val pageCount = view.pagerAdapter?.pages?.size ?: return
        // An empty list would give lastIndex -1, so nothing moves.
        if (pageCount == 0) {
            return
        }

        view.pageSyncHelper?.stop(false)
        // With 4 pages, lastIndex is 3, so the category and the pager both go to index 3.
        val lastIndex = pageCount - 1
        view.selectCategory(lastIndex)
        binding.vpContent.setCurrentItem(lastIndex, true)
    }
}
