/*
 * Pairs a DynamicBean with an optional remark, whose icon and per-key text map are both nullable,
 * so readers must null-check each level.
 */
package chat.bithouse.kachi.biz.im.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.dynamic.DynamicBean

class BizIMDynamicInfo : BizDataInfo() {
    var moment: DynamicBean? = null
    var remark: BizIMDynamicRemark? = null

    class BizIMDynamicRemark : BizDataInfo() {
        //角标附件
        var icon: String? = null
        //角标描述
        var languages: HashMap<String, String>? = null
    }
}
