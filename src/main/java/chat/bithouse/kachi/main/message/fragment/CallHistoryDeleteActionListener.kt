/*
 * Deletes one call-history record once the user confirms in the call history dialog. It shows a
 * loading dialog, sends a clear request for the record's id, and removes the row from the
 * fragment's adapter only when the server reports success.
 */
package chat.bithouse.kachi.main.message.fragment

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.CallHistory
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.main.message.conversation.dialog.CallHistoryDialog
import chat.bithouse.kachi.request.ClearCallHistoryRequest
import com.galbedex.widget.RLoadingDialog

internal class CallHistoryDeleteActionListener(
    private val fragment: ConnectedCallHistoryFragment,
    private val history: CallHistory,
) : CallHistoryDialog.ActionClickListener {
    override fun onActionClick() {
        // Both callbacks below cancel this dialog, so it has to be shown before the request
        // starts.
        RLoadingDialog.show(fragment.activity, true)
        ClearCallHistoryRequest().run {
            recordId = history.id
            listener = object : SimpleModelRequestListener<String>() {
                override fun onError(
                    errno: Int,
                    errmsg: String?,
                    bizInfo: BizInfo<*>?,
                ) {
                    RLoadingDialog.cancel()
                    showToastMessage(errmsg)
                }

                override fun onData(bizInfo: BizInfo<*>) {
                    RLoadingDialog.cancel()
                    // Only errno 0 removes the row; any other value leaves the list as it is and
                    // shows no toast.
                    if (bizInfo.errno == 0) {
                        fragment.adapter.removeItem(history)
                    }
                }
            }
            executeAlt()
        }
    }
}
