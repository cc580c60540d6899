/*
 * Holds one public-screen chat message from the server and tags itself with chat type 1 through
 * the inherited chatType. Two derived checks read raw fields: the new-user label shows only when
 * isNewUserLabel is exactly 1, and the sender is male only when gender is exactly "M".
 */
package chat.bithouse.kachi.room.data

import android.text.TextUtils

import chat.bithouse.kachi.biz.base.data.gift.BaseChat
import chat.bithouse.kachi.biz.base.data.user.BizLevelItem
import chat.bithouse.kachi.biz.base.data.user.UserResource

// 聊天公屏的消息列表后端返回的对象
class RoomCommentMsgInfo : BaseChat() {
    init {
        // Set in init so each instance starts with chatType 1 without the caller setting it.
        chatType = 1
    }

    var nickname: String? = null
    var liveid: String? = ""
    var userid: String? = ""
    var gender: String? = null
    var avatar: String? = null
    var msg_id: String? = ""
    var content: String? = ""
    var msg_style: String? = ""
    var general_color: String? = ""
    var appoint_color: String? = null
    var appoint_user_info: SimpleUserInfo? = null
    var designation_card: String? = ""
    var designation_card_hash: String? = ""
    var img_content: String? = ""
    var wealthLevelPic: String = ""
    var charmLevelPic: String = ""
    var charmLevel: Int = 0
    var wealthLevel: Int = 0
    var vipLevel: Int = 0
    var vipLevelPic: String? = null
    var userMedal: List<UserResource>? = null
    var chatBubble: UserResource? = null
    var role = 0
    var extends: RoomCommentMsgExtendsInfo? = null
    var user_level: BizLevelItem? = null
    var isNewUserLabel: Int = 0
    fun displayNewUserLabel(): Boolean {
        return isNewUserLabel == 1
    }

    /**
     * TextUtils.equals tolerates null, so a null gender gives false instead of throwing, and "m"
     * also gives false.
     */
    val isMale: Boolean
        get() = TextUtils.equals("M", gender)

}
