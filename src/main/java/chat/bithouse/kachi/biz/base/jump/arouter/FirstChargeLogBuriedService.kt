/*
 * Router-provided service that reports a first-charge log string.
 */
package chat.bithouse.kachi.biz.base.jump.arouter

import com.alibaba.android.arouter.facade.template.IProvider

interface FirstChargeLogBuriedService : IProvider {
    fun reportFirstChargeLog(logData: String)
}
