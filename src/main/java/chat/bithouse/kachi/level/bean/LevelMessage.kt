/*
 * Carries a level-up notice: level number, a type string, localized upgrade texts, icons and
 * privileges whose names are language maps.
 */
package chat.bithouse.kachi.level.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class LevelMessage : BizDataInfo() {


    var level: Int = 0
    var type: String = ""
    var upgradeText: HashMap<String, String>? = null
    /**
     * Localized phrase inside upgradeText; LevelUpgradeDialog colours its first occurrence.
     */
    var upgradeTextHighLine: HashMap<String, String>? = null
    var upgradeIcon: String = ""

    var levelPic: String = ""
    var privilegeList: List<Privilege> = emptyList()


    class Languages : BizDataInfo() {
        var languages: HashMap<String, String>? = null
    }

    class Privilege : BizDataInfo() {
        var name: Languages? = null
        var pic: String = ""
    }
}
