/*
 * Holds one reward's display data, with zero or empty defaults. BaseRewardDialog's adapter reads
 * only icon, title and numDesc.
 */
package chat.bithouse.kachi.biz.baseui.dialog.reward

import chat.bithouse.kachi.biz.base.data.BizDataInfo

open class RewardDialogBean : BizDataInfo() {
    var type: Int = 0
    var name: String = ""
    var title: String = ""
    var icon: String = ""
    var num: Int = 0
    var duration: Long = 0
    var numDesc: String = ""
    var coinIcon: String = ""
    var coinDesc: String = ""
    var desc: String = ""
}
