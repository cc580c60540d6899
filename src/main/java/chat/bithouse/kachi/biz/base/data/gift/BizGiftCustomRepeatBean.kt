/*
 * Wraps a single repeat count, exposed to Java as a plain field through @JvmField.
 */
package chat.bithouse.kachi.biz.base.data.gift

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class BizGiftCustomRepeatBean:BizDataInfo() {
    @JvmField
    var number:Long = 0
}
