package chat.bithouse.kachi.biz.im.repository

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.BizFunctionForbiddenInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes with the forbidden info of the response, or null when there is none or the request
 * fails. Calls after the continuation is done are ignored.
 */
class LoadChatForbiddenInfoCallback(
    private val continuation: CancellableContinuation<BizFunctionForbiddenInfo?>
) : SimpleModelRequestListener<BizFunctionForbiddenInfo>() {
    override fun onData(info: BizInfo<*>) {
        if (continuation.isActive) continuation.resume(info.data as? BizFunctionForbiddenInfo)
    }

    override fun onError(status: Int, msg: String?, model: BizInfo<*>?) {
        if (continuation.isActive) continuation.resume(null)
    }
}
