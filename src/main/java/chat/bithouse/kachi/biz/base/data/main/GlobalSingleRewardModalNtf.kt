/*
 * Payload for a modal showing one reward icon with a title, text and a styled button; like the
 * grid modal, but it holds a MidExtra icon-and-text pair instead of a reward list.
 */
package chat.bithouse.kachi.biz.base.data.main

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class GlobalSingleRewardModalNtf : BizDataInfo() {

    var title: String? = null
    var content: String? = null
    var icon: String? = null
    var btnText: String? = null
    var btnTextColor: String? = null
    var btnBgColor: List<String>? = null
    var topBg: String? = null
    var topRightIcon: String? = null
    var topRightIconGoto: String? = null
    var goto: String? = null
    var extra: String? = null
    var extraGoto: String? = null
    var midExtra: MidExtra? = null
    var expoType: String? = null

    class MidExtra : BizDataInfo() {
        var icon: String? = null
        var text: String? = null
    }
}
