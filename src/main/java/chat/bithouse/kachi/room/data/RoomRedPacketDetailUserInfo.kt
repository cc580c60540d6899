/*
 * Basic profile of a user shown in red packet views: uid, nickname, avatar, gender, age and a
 * string-keyed map of nickname texts.
 */
package chat.bithouse.kachi.room.data

import androidx.annotation.Keep
import chat.bithouse.kachi.biz.base.data.BizDataInfo

@Keep
class RoomRedPacketDetailUserInfo : BizDataInfo() {

    var uid: Int = 0
    var nickname: String = ""
    var avatar: String = ""
    var gender: String = ""
    var age: Int = 0
    var nicknameLang: HashMap<String, String>? = null

}
