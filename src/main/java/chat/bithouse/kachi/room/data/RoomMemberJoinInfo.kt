/*
 * Holds one user-joined-room chat message, a BaseChat whose type code is fixed at 5. It carries
 * the joiner's identity, entry animation and badge resources, and the time the entry message was
 * made. updateInfo copies the declared fields from another instance into this one.
 * checkJoinRoomExpired compares enterMessageTime with the system clock, so that time has to be set
 * before the check gives a useful answer.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.gift.BaseChat
import chat.bithouse.kachi.biz.base.data.user.UserResource

import java.util.HashMap

/**
 * 房间相关的消息定义
 */

/**
 * 用户加入房间消息
 */
class RoomMemberJoinInfo :BaseChat(){
    init {
        // Sets the BaseChat type code to 5 when each instance is built.
        chatType = 5
    }
    /**
     * Read as epoch milliseconds against System.currentTimeMillis in checkJoinRoomExpired; 0 means
     * unset.
     */
    var enterMessageTime: Long  = 0
    var text: String? = ""
    var languages:HashMap<String,String>? = null
    var watches = 0         //  当前人气值
    var liveid: String? = ""
    var nickname: String? = ""
    var userid: String? = ""
    var vehicle_enable = false  // 是否派发入场动画
    var vehicle: String? = ""            // 入场动画 mp4
    var anchor_id: String? = ""
    var prid: String? = ""
    var welcome_btn = 0        // 欢迎按钮 是否显示
    var welcome_msg: String? = ""
    var no_reg_user = 0        // 是否是非登陆用户 1：临时用户
    var role = 0
    var charmLevelPic: String? = ""
    var wealthLevelPic: String? = ""
    var isNewUserLabel = 0 //新用户标识（0:不显示，1:显示)
    var joinSource: String? = null //进入房间来源
    var roomEntryText: HashMap<String, String>? = null // 国际化文本
    var ride: UserResource? = null // 座驾
    var vipLevelPic: String? = null

    /**
     *  新增进入房间气泡
     */
    var roomEntryEffect: UserResource? = null
    var avatar: String? = ""
    var streamer: RoomStreamerInfo? = null

    var userMedal: List<UserResource>? = null
	
    /**
     * Only part of the fields appear in the text. enterMessageTime, the level pictures, ride,
     * medals and joinSource are left out.
     */
    override fun toString(): String {
        return "RoomMemberJoinInfo(text=$text, languages=$languages, watches=$watches, liveid=$liveid, nickname=$nickname, userid=$userid, vehicle_enable=$vehicle_enable, vehicle=$vehicle, anchor_id=$anchor_id, prid=$prid, welcome_btn=$welcome_btn, welcome_msg=$welcome_msg, no_reg_user=$no_reg_user, role=$role, streamer=$streamer)"
    }

    /**
     * Overwrites each field declared in this class with the value from info. Inherited BaseChat
     * fields such as chatType are not copied. Maps, lists and resource objects end up shared by
     * reference with info.
     */
    fun updateInfo(info: RoomMemberJoinInfo){
        text = info.text
        languages = info.languages
        watches = info.watches
        liveid = info.liveid
        nickname = info.nickname
        userid = info.userid
        vehicle_enable = info.vehicle_enable
        vehicle = info.vehicle
        anchor_id = info.anchor_id
        prid = info.prid
        welcome_btn = info.welcome_btn
        welcome_msg = info.welcome_msg
        no_reg_user = info.no_reg_user
        ride = info.ride
        roomEntryEffect = info.roomEntryEffect
        roomEntryText = info.roomEntryText
        avatar = info.avatar
        role = info.role
        charmLevelPic = info.charmLevelPic
        wealthLevelPic = info.wealthLevelPic
        userMedal = info.userMedal
        vipLevelPic = info.vipLevelPic
        streamer = info.streamer
        isNewUserLabel = info.isNewUserLabel
        joinSource = info.joinSource
        enterMessageTime = info.enterMessageTime
    }

    /**
     * True only when joinSource is exactly "room"; null or any other source gives false.
     */
    fun checkIsJoinRoom() = joinSource == "room"

    /**
     * 用户进入房间消息是否过期（超过30秒）
     */
    fun checkJoinRoomExpired(): Boolean {
        // An unset time of 0 counts as expired, so a message with no time always reads as expired.
        if (enterMessageTime == 0L) {
            return true
        }
        var diff = System.currentTimeMillis() - enterMessageTime
        // Expired means strictly more than 30000 ms old. Entered at 1000 and checked at 31000
        // gives a diff of 30000, which is not expired; checked at 31001, it is. A future time
        // gives a negative diff and stays not expired.
        return diff > 30 * 1000
    }

    /**
     * 是否展示新用户标识
     */
    fun displayNewUserLabel(): Boolean {
        // Only the value 1 shows the label; 0 or any other number hides it.
        return isNewUserLabel == 1
    }
}
