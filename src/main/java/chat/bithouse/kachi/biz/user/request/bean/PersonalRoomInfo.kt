/*
 * Holds one personal room's id, live id, cover and name, each an empty string by default.
 */
package chat.bithouse.kachi.biz.user.request.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class PersonalRoomInfo : BizDataInfo() {
    var prid: String = ""
    var live_id: String = ""
    var cover: String = ""
    var prname: String = ""
}
