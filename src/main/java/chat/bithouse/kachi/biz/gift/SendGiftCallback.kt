package chat.bithouse.kachi.biz.gift

import chat.bithouse.kachi.biz.gift.data.BizGiftInfo

internal class SendGiftCallback(
    private val view: BizGiftView,
    private val info: BizGiftInfo?,
    private val action: String
) : (List<Any>, Boolean) -> Unit {

    /**
     * The tab is read when the result arrives, not at click time; with no listener, the result is
     * dropped.
     */
    override fun invoke(gifts: List<Any>, isComboGift: Boolean) {
        view.listener?.onSendGift(
            gift = info,
            giftList = gifts,
            isComboGift = isComboGift,
            action = action,
            giftTab = view.selectedPosition()
        )
    }
}
