package chat.bithouse.kachi.my

import chat.bithouse.kachi.biz.baseui.dialog.SimpleTipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.my.model.ChatPrice

class PriceConfirmListener(
    private val activity: PrivatePriceActivity,
    private val chatPrice: ChatPrice
) : SimpleTipDialogListener() {

    /**
     * Only confirm is overridden; it passes the item captured when the dialog was built.
     */
    override fun onSure(dialog: TipDialog) {
        activity.updatePrice(chatPrice)
    }
}
