/*
 * Deletes one missed-call history record when the dialog's action is clicked. It shows a blocking
 * loading dialog, sends a clear request carrying the record's id, and on the response hides the
 * dialog and removes that item from the fragment's adapter.
 */
package chat.bithouse.kachi.main.message.fragment

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.CallHistory
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.main.message.conversation.dialog.CallHistoryDialog
import chat.bithouse.kachi.request.ClearCallHistoryRequest
import com.galbedex.widget.RLoadingDialog

class DeleteHistoryActionListener(val fragment: MissedCallHistoryFragment, val history: CallHistory) : CallHistoryDialog.ActionClickListener
{
    override fun onActionClick() {
        val acitivty = fragment.activity
        RLoadingDialog.show(acitivty, true)
        val request = ClearCallHistoryRequest()
        request.recordId = history.id
        request.listener = object : SimpleModelRequestListener<String?>() {
            override fun onData(info: BizInfo<*>) {
                RLoadingDialog.cancel()
                // Only errno 0 removes the row. Any other errno just closes the loading dialog
                // with no message and leaves the list unchanged.
                if (info.errno == 0) {
                    fragment.adapter.removeItem(history)
                }
            }

            override fun onError(code: Int, message: String?, info: BizInfo<*>?) {
                RLoadingDialog.cancel()
                showToastMessage(message)
            }
        }
        request.executeAlt()
    }


}
