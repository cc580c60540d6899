/*
 * Turns a forbidden-check response into a coroutine result. Code 1109 resumes with its
 * BizFunctionForbiddenInfo payload, any other error resumes with CustomHttpException, and a
 * successful response resumes with null. The isCompleted checks make any later callback a no-op
 * once the continuation has finished.
 */
package chat.bithouse.kachi.biz.im.repository

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.BizFunctionForbiddenInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import com.zenredex.lib.net.exception.CustomHttpException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ForbiddenInfoListener(
    private val continuation: CancellableContinuation<Any?>
) : SimpleModelRequestListener<BizFunctionForbiddenInfo?>() {
    override fun onError(code: Int, errorMsg: String?, info: BizInfo<*>) {
        if (continuation.isCompleted) {
            return
        }
        // This error code carries the forbidden info as its data
        if (code == 1109) {
            // The cast throws if the 1109 payload is a non-null value of another type.
            val data = info.data as BizFunctionForbiddenInfo?
            continuation.resume(data)
            return
        }
        continuation.resumeWithException(
            CustomHttpException(code, errorMsg ?: "", null)
        )
    }

    override fun onData(info: BizInfo<*>) {
        if (continuation.isCompleted) {
            return
        }
        continuation.resume(null)
    }

}
