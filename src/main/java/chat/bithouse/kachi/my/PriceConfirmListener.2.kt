package chat.bithouse.kachi.my

import chat.bithouse.kachi.biz.baseui.dialog.SimpleTipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.my.model.ChatPrice

class PriceConfirmListener(
    private val activity: VideoPriceActivity,
    private val price: ChatPrice,
) : SimpleTipDialogListener() {
    /**
     * The same ChatPrice from the tapped row is passed on, so its selection flag updates in place.
     */
    override fun onSure(context: TipDialog) {
        activity.setChatPrice(price)
    }
}
