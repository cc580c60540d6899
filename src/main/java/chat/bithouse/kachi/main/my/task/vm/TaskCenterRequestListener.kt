/*
 * Bridges a callback-style request listener to a suspended coroutine. A reported error or a
 * missing payload resumes the continuation with an IllegalStateException, and a TaskCenterBean
 * payload resumes it with that bean.
 */
package chat.bithouse.kachi.main.my.task.vm

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.main.my.task.data.TaskCenterBean
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class TaskCenterRequestListener(
    private val continuation: CancellableContinuation<TaskCenterBean>
) : SimpleModelRequestListener<TaskCenterBean>() {
    override fun onError(code: Int, message: String?, info: BizInfo<*>) {
        continuation.resumeWithException(IllegalStateException(message))
    }

    override fun onData(info: BizInfo<*>) {
        (info.data as TaskCenterBean?)?.also {
            continuation.resume(it)
        } ?: run {
            continuation.resumeWithException(IllegalStateException(StringUtils.getString(R.string.wangluo_wu_toast)))
        }
    }
}
