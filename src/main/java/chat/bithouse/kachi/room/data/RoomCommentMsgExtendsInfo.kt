/*
 * Holds two color strings, a nullable appointed user, a message style and content. The strings
 * default to empty and the user defaults to null.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo

class RoomCommentMsgExtendsInfo : BizDataInfo(){
    var appoint_color: String? = ""
    var general_color: String? = ""
    var appoint_user_info:BizUserInfo? = null
    var msg_style: String? = ""
    var content: String? = ""

}
