/*
 * Holds data for a level-limit popup: texts, a button label, two goto targets, a required level
 * and the user's level.
 */
package chat.bithouse.kachi.biz.user.request.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class LevelLimitPopup : BizDataInfo() {

    var title: String? = null

    var minLevel: Int? = null

    var userLevel: Int? = null

    var content: String? = null

    var btnName: String? = null

    var rulesGoto: String? = null

    var btnGoto: String? = null
}
