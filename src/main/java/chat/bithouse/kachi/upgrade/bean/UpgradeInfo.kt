/*
 * Upgrade check result. needUpgrade is true only when need_upgrade equals exactly 1, so 0, 2 or
 * negative values mean no upgrade.
 */
package chat.bithouse.kachi.upgrade.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class UpgradeInfo : BizDataInfo() {
    var need_upgrade: Int = 0
    var upgrade_url: String? = ""
    var upgrade_data: UpgradeData? = null

    fun needUpgrade(): Boolean {
        return this.need_upgrade == 1
    }

    class UpgradeData : BizDataInfo() {
        var title: String? = ""
        var content: String? = ""
    }

}
