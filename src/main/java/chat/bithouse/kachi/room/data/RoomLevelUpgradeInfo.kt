/*
 * Upgrade notice data: the new level and its icon, an animation and picture, nameplate data and a
 * privilege list, all nullable.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomLevelUpgradeInfo : BizDataInfo() {

    var upgradeAnimation: String? = null
    var liveId: String? = null
    var newLevel: Int? = null
    var newLevelIcon: String? = null
    var nameplateInfo: RoomNameplateInfo? = null
    var privilegeList: List<PrivilegeInfo>? = null
    /**
     * Titles are string-to-string maps rather than single strings, so callers pick an entry by
     * key.
     */
    var title: HashMap<String, String>? = null
    var ownerTitle: HashMap<String, String>? = null
    var upgradePic: String? = null

    class PrivilegeInfo : BizDataInfo() {

        var icon: String? = null
        var title: HashMap<String, String>? = null
    }
}
