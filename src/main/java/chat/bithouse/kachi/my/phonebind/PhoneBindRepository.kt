/*
 * Turns callback-based BizBaseRequest calls into suspending calls that return ApiResult. The
 * caller supplies how to send the request. A listener installed beforehand resumes the coroutine
 * once, with either the data or an error.
 */
package chat.bithouse.kachi.my.phonebind

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizBaseRequest
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal object PhoneBindRepository {
    /**
     * Suspends until the listener reports. Cancelling the coroutine stops the waiting but does not
     * stop the request itself.
     */
    suspend fun <T> bridge(
        request: BizBaseRequest,
        execute: (BizBaseRequest) -> Unit,
    ): ApiResult<T> = suspendCancellableCoroutine { continuation ->
        request.listener = object : SimpleModelRequestListener<T?>() {
            override fun onData(t: BizInfo<*>) {
                // Skips callbacks that arrive after cancellation or after an earlier resume, since
                // resuming a continuation twice throws.
                if (!continuation.isActive) {
                    return
                }
                val errno = t.errno
                if (errno == 0) {
                    // The cast is unchecked because T is erased, so a wrong type shows up only
                    // where the caller uses the data.
                    @Suppress("UNCHECKED_CAST")
                    continuation.resume(ApiResult.Success<T>(t.data as T?))
                } else {
                    // A response that arrives with a nonzero errno is still reported as
                    // ApiResult.Error, carrying the server's message.
                    continuation.resume(ApiResult.Error(errno, t.errmsg))
                }
            }

            override fun onError(code: Int, msg: String?, error: BizInfo<*>?) {
                if (!continuation.isActive) {
                    return
                }
                continuation.resume(ApiResult.Error(code, msg))
            }
        }
        // Runs only after the listener is set, so a callback fired while sending is not lost.
        execute(request)
    }

    /** [bridge] sending the request as a GET. */
    suspend fun <T> awaitGet(request: BizBaseRequest) = bridge<T>(request, AwaitGetLambda)

    /** [bridge] sending the request as a JSON POST. */
    suspend fun <T> awaitPostJson(request: BizBaseRequest) = bridge<T>(request, AwaitPostJsonLambda)
}
