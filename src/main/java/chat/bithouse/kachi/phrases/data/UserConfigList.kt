/*
 * Server payload holding the template list and two limits, with both numeric fields defaulting to
 * 0.
 */
package chat.bithouse.kachi.phrases.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class UserConfigList: BizDataInfo() {
    var list: List<AuditGreet>? = null //模板列表
    var contentCharMin: Int? = 0
    var needLimitByVerify: Int? = 0

}
