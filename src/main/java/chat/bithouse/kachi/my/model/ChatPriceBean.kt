/*
 * Pairs the default price text and its income equivalent with the list of price options. The
 * nullable usedPriceIndex points at the chosen entry in that list.
 */
package chat.bithouse.kachi.my.model

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.StringAttrs

class ChatPriceBean : BizDataInfo() {
    //当前默认邮费
    var currentPriceDesc : String? = null
    //当前默认邮费提现对应人民币
    var currentIncomeDesc : String? = null
    //价格 描述属性
    var currentPriceDescAttrs: Map<String, StringAttrs>? = null
    //选择价格列表
    var list : MutableList<ChatPrice>? = null
    //当前选中price索引
    var usedPriceIndex : Int? = null
}
