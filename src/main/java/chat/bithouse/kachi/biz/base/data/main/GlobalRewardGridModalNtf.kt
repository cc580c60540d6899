/*
 * Payload for a modal that lists reward items, each with an icon, title and description, alongside
 * a styled button, a top banner and icon, and optional extra text with its own goto.
 */
package chat.bithouse.kachi.biz.base.data.main

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class GlobalRewardGridModalNtf : BizDataInfo() {

    var title: String? = null
    var content: String? = null
    var btnText: String? = null
    var btnTextColor: String? = null
    /**
     * Button background as a list of color strings.
     */
    var btnBgColor: List<String>? = null
    var topBg: String? = null
    var topRightIcon: String? = null
    var topRightIconGoto: String? = null
    var goto: String? = null
    var extra: String? = null
    var extraGoto: String? = null
    var contentList: List<RewardItem>? = null
    var expoType: String? = null

    class RewardItem : BizDataInfo() {
        var icon: String? = null
        var title: String? = null
        var desc: String? = null
    }
}
