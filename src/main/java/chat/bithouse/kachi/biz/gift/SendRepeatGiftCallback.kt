package chat.bithouse.kachi.biz.gift

import chat.bithouse.kachi.biz.gift.data.BizGiftInfo

internal class SendRepeatGiftCallback(
    private val view: BizGiftView,
    private val info: BizGiftInfo?,
    private val count: Int,
    private val action: String
) : (List<Any>, Boolean) -> Unit {

    /**
     * Like SendGiftCallback, but it also passes the count fixed at construction; the tab is read
     * at invoke time.
     */
    override fun invoke(gifts: List<Any>, isComboGift: Boolean) {
        view.listener?.onSendRepeatGift(
            gift = info,
            count = count,
            giftList = gifts,
            isComboGift = isComboGift,
            action = action,
            giftTab = view.selectedPosition()
        )
    }
}
