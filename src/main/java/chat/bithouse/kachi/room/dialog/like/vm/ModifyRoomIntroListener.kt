/*
 * Turns the callback of a room-info update request into the resumption of a waiting coroutine.
 * Success shows a confirmation toast; failure shows the server message or a fallback text. Either
 * way the coroutine resumes with Unit, so the caller cannot tell the outcomes apart.
 */
package chat.bithouse.kachi.room.dialog.like.vm

import android.text.TextUtils
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ModifyRoomIntroListener(private val continuation: CancellableContinuation<Unit>) :
    SimpleModelRequestListener<Any>() {
    override fun onData(data: BizInfo<Any?>?) {
        ToastUtils.showText(StringUtils.getString(R.string.gonggao_xiugai_toast))
        continuation.resume(Unit)
    }

    override fun onError(error: Int, message: String?, data: BizInfo<Any?>?) {
        // A null or empty message falls back to the localized network-error string.
        ToastUtils.showText(if (TextUtils.isEmpty(message)) StringUtils.getString(R.string.wangluo_wu_toast) else message)
        continuation.resume(Unit)

    }
}
