/*
 * Describes one chat price option: its amount, availability, descriptions with styling attributes,
 * a selection flag, and optional second-confirmation text.
 */
package chat.bithouse.kachi.my.model

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.StringAttrs

import com.google.gson.annotations.Expose

class ChatPrice : BizDataInfo() {

    //邮费
    var price: Int? = null
    //可用1 不可用0
    var available: Int? = null
    //价格描述
    var priceDesc: String? = null
    //价格描述属性
    var priceDescAttrs: Map<String, StringAttrs>? = null
    //支持条件描述
    var conditionDesc: String? = null
    //当前默认邮费提现对应人民币
    @Expose
    var currentIncomeDesc: String? = null
    @Expose
    var isSelect: Boolean = false
    //是否需要二次确认
    var needConfirm: Int = 0
    //二次确认描述
    var confirmDesc: String = ""
    /**
     * Only available == 1 counts as available; null, 0 and any other value return false.
     */
    fun checkIsAvailable(): Boolean {
        return available == 1
    }
}
