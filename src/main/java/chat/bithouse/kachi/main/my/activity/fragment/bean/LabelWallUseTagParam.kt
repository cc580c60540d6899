/*
 * Carries a label code and its in-use flag, both nullable.
 */
package chat.bithouse.kachi.main.my.activity.fragment.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class LabelWallUseTagParam : BizDataInfo() {
    var inUse: Int? = null

    var code: String? = null
}
