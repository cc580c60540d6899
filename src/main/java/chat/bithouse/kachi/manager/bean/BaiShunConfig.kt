/*
 * Mutable data holder, extending BizDataInfo, for app, user, room and game settings; gameMode
 * starts at 3.
 */
package chat.bithouse.kachi.manager.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class BaiShunConfig : BizDataInfo() {
    var appId: Long = 0L
    var gameConfig = 0
    var gsp = 0
    var appChannel = ""
    var userId = ""
    var code = ""
    var roomId = ""
    var gameMode = 3
    var language = ""
}
