/*
 * Result listener for a revoke message request. Both outcomes close the loading dialog, and a
 * failure also shows a toast.
 */
package chat.bithouse.kachi.biz.im

import android.annotation.SuppressLint
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.toast
import com.galbedex.widget.RLoadingDialog

class BizImChatViewRevokeMessageListener : ModelRequestListener<String> {

    @SuppressLint("NotifyDataSetChanged")
    override fun onSuccess(response: BizInfo<*>?) {
        RLoadingDialog.cancel()
    }

    override fun onFailure(errCode: Int, errMsg: String?, response: BizInfo<String>?) {
        RLoadingDialog.cancel()
        // Uses the server's error message when present, otherwise the string resource R.string.ML.
        toast(errMsg ?: StringUtils.getString(R.string.ML))
    }
}
