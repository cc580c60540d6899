/*
 * Router-provided service that reports a charge cancel, given its JSON and a show flag.
 */
package chat.bithouse.kachi.biz.base.jump.arouter

import com.alibaba.android.arouter.facade.template.IProvider
import com.google.gson.JsonObject

interface ChargeCancelBuriedService : IProvider {
    fun reportChargeCancel(json: JsonObject, isShow: Boolean)
}
