/*
 * Runs after a successful unlink: hides the dialog, shows a toast and then calls the supplied
 * callback.
 */
package chat.bithouse.kachi.my.phonebind

import androidx.compose.runtime.MutableState
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils

class UnlinkSuccessAction(
    private val onSuccess: () -> Unit,
    private val dialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The state is cleared before onSuccess runs, so the callback already sees the dialog
        // hidden.
        dialogState.value = false
        ToastUtils.showText(StringUtils.getString(R.string.mobile_phone_unlinksucc_toast))
        onSuccess()
    }
}
