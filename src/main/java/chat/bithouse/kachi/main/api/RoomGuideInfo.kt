/*
 * Room-guide payload returned by getRoomGuideInfo: prompt texts, a countdown, a link and an
 * optional RoomInfo. RoomInfo holds the room's name, cover, ids and online count, plus a list of
 * OnlineInfo entries that carry only avatars. Every field is nullable and starts as null.
 */
package chat.bithouse.kachi.main.api

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomGuideInfo : BizDataInfo() {

    var closeCountdown : Int? = null
    var dotDescription : String? = null
    var triggerRoomType : String? = null
    var description : String? = null
    var link : String? = null
    /**
     * Typed as a String, not a number.
     */
    var receiveCount : String? = null
    var userType : String? = null
    //房间信息
    var roomInfo : RoomInfo? = null

    class RoomInfo: BizDataInfo() {
        var name : String? = null
        var cover: String? = null
        var outId: String? = null
        var liveId : String? = null
        //房间内用户数
        var onlineCount : Int? = null
        //房间内用户列表
        var online : List<OnlineInfo>? = null

    }

    class OnlineInfo: BizDataInfo() {

        var avatar : String? = null

    }
}
