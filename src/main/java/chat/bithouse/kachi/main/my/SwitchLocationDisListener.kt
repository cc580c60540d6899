/*
 * Accepts the reply to the location-distance toggle request and does nothing with successful data.
 */
package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener

/**
 * 切换是否显示位置距离的请求回调，成功后不做处理
 */
class SwitchLocationDisListener : SimpleModelRequestListener<Any>(){
    override fun onData(info: BizInfo<*>?) {
    }
}
