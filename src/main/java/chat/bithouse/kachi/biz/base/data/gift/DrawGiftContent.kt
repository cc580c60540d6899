/*
 * Carries a drawn gift's count, multiple, icon and localized content, with zero or null defaults.
 */
package chat.bithouse.kachi.biz.base.data.gift

import chat.bithouse.kachi.biz.base.data.user.BizLanguageInfo

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class DrawGiftContent : BizDataInfo() {

    var num: Long = 0L

    var multiple: Long = 0L

    var icon: String? = null

    var content: BizLanguageInfo? = null

}
