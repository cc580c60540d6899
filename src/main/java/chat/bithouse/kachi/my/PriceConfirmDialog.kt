/*
 * Wraps TipDialogBuilder for one price change: the class holds only its three inputs, and show()
 * fills the builder's title, text and listener before showing it.
 */
package chat.bithouse.kachi.my

import android.content.Context
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.my.model.ChatPrice

/**
 * Asks to confirm switching the private-chat price to [chatPrice], showing its confirmDesc;
 * confirming reaches [dialogListener].
 */
class PriceConfirmDialog(
    private val context: Context,
    private val chatPrice: ChatPrice,
    private val dialogListener: TipDialogListener
) {
    fun show() {
        TipDialogBuilder.create(context).apply {
            // The title is the shared tips string resource, so only the text changes from one
            // price to another.
            title = StringUtils.getString(R.string.tips)
            text = chatPrice.confirmDesc
            listener = dialogListener
        }.show()
    }
}
