/*
 * Writes a received BaiShunConfig into GameManager.baiShunConfig, without resuming any waiting
 * coroutine.
 */
package chat.bithouse.kachi.manager

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.manager.bean.BaiShunConfig

class BaiShunConfigListener : SimpleModelRequestListener<BaiShunConfig>() {

    override fun onData(info: BizInfo<*>) {
        val baiShunConfig: BaiShunConfig? = info.data as BaiShunConfig?
        baiShunConfig?.apply {
            GameManager.baiShunConfig = this
        }
    }
}
