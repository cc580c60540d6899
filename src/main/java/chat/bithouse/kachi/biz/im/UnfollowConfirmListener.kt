/*
 * Dialog listener in which only confirming sends MoreUnfollowConfirmed to the fragment's view
 * model.
 */
package chat.bithouse.kachi.biz.im

import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener

class UnfollowConfirmListener(
    private val fragment: BizIMChatFragment1,
) : TipDialogListener {
    /**
     * Cancelling sends nothing to the view model.
     */
    override fun onCancel(tipDialog: TipDialog) {
    }

    override fun onSure(tipDialog: TipDialog) {
        fragment.viewModel?.handleIntent(BizIMChatIntent.MoreUnfollowConfirmed)
    }
}
