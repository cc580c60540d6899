/*
 * Click handler that sends the gift selected on the pager's current page. The action string comes
 * from that page's gift type, and a SendGiftCallback handles the result.
 */
package chat.bithouse.kachi.biz.gift

import android.view.View
import chat.bithouse.kachi.biz.gift.databinding.BizGiftBinding
import com.tordenix.rum.android.sdk.track.TrackInstrument

internal class SendSelectedGiftClick(
    private val view: BizGiftView,
    private val binding: BizGiftBinding
) : (View) -> Unit {

    override fun invoke(v: View) {
        TrackInstrument.trackViewOnClick(SendSelectedGiftClick::class.java, v)
        if (!view.isReady) {
            return
        }

        // Returns when there is no adapter or page list, or when currentItem is outside the page
        // list.
        val spec = view.pagerAdapter?.pages
            ?.getOrNull(binding.vpContent.currentItem)
            ?: return
        val selected = view.pageStore?.findSelectedGift(spec.key)
        // A giftType of 2 gives "useItemSendGift"; any other value, such as 0 or 1, gives
        // "sendGift".
        val action = if (spec.giftType.toInt() == 2) {
            "useItemSendGift"
        } else {
            "sendGift"
        }

        view.sendGift(
            gift = selected,
            comboGift = false,
            onResult = SendGiftCallback(view, selected, action)
        )
    }
}
