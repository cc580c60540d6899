package chat.bithouse.kachi.biz.gift

import chat.bithouse.kachi.biz.gift.data.BizGiftInfo
import chat.bithouse.kachi.biz.gift.data.BizGiftPlayerInfo

internal class SendGiftCallback(
    private val view: BizGiftView,
    private val info: BizGiftInfo?,
    private val action: String
) : (List<BizGiftPlayerInfo>, Boolean) -> Unit {

    /**
     * The chosen count is read when the result arrives, not at click time; with no listener, the
     * result is dropped.
     */
    override fun invoke(gifts: List<BizGiftPlayerInfo>, isComboGift: Boolean) {
        view.listener?.onSendGift(info, gifts, isComboGift, action, BizGiftView.selectGiftNumOf(view))
    }
}
