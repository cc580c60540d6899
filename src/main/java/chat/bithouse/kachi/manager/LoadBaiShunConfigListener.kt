/*
 * Bridges the config request's callback back into the coroutine suspended in
 * GameManager.loadBaiShunConfig, resuming it with Unit on data or error alike.
 */
package chat.bithouse.kachi.manager

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.manager.bean.BaiShunConfig

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

class LoadBaiShunConfigListener(
    private val continuation: CancellableContinuation<Unit>
) : SimpleModelRequestListener<BaiShunConfig>() {
    override fun onError(code: Int, message: String, info: BizInfo<*>) {
        // Resuming an already resumed or cancelled continuation is skipped; the caller sees an
        // error only as an unchanged baiShunConfig.
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }

    override fun onData(info: BizInfo<*>) {
        val baiShunConfig: BaiShunConfig? = info.data as BaiShunConfig?
        baiShunConfig?.apply {
            GameManager.baiShunConfig = this
        }
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}
