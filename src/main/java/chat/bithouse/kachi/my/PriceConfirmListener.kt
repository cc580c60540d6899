/*
 * Holds a chosen ChatPrice and a callback, and runs the callback with that price when the tip
 * dialog's confirm button is pressed. The two public constructors bind it to
 * PrivatePriceActivity.updatePrice or VideoPriceActivity.setChatPrice.
 */
package chat.bithouse.kachi.my

import chat.bithouse.kachi.biz.baseui.dialog.SimpleTipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.my.model.ChatPrice

class PriceConfirmListener private constructor(
    private val chatPrice: ChatPrice,
    private val confirm: (ChatPrice) -> Unit
) : SimpleTipDialogListener() {

    constructor(activity: PrivatePriceActivity, chatPrice: ChatPrice) : this(chatPrice, activity::updatePrice)

    constructor(activity: VideoPriceActivity, price: ChatPrice) : this(price, activity::setChatPrice)

    override fun onSure(dialog: TipDialog) {
        confirm(chatPrice)
    }
}
