package chat.bithouse.kachi.biz.gift

import chat.bithouse.kachi.biz.gift.data.BizGiftInfo
import chat.bithouse.kachi.biz.gift.data.BizGiftPlayerInfo

internal class SendRepeatGiftCallback(
    private val view: BizGiftView,
    private val info: BizGiftInfo?,
    private val count: Int,
    private val action: String
) : (List<BizGiftPlayerInfo>, Boolean) -> Unit {

    /**
     * Like SendGiftCallback, but it also passes the count fixed at construction; the chosen count
     * is read at invoke time.
     */
    override fun invoke(gifts: List<BizGiftPlayerInfo>, isComboGift: Boolean) {
        view.listener?.onComboGift(info, count, gifts, isComboGift, action, BizGiftView.selectGiftNumOf(view))
    }
}
