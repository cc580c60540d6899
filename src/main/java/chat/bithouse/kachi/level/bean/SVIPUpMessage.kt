/*
 * Carries an SVIP upgrade notice: level, localized upgrade text map, icon string.
 */
package chat.bithouse.kachi.level.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class SVIPUpMessage : BizDataInfo() {
    var level: Int = 0
    var upgradeText: HashMap<String, String>? = null
    var upgradeIcon: String = ""
}
