/*
 * Describes one gift: its id and name, its face value as a string, small and large images, a
 * string map named languages, and relativeInfo for repeat and display properties.
 */
package chat.bithouse.kachi.biz.base.data.gift

import chat.bithouse.kachi.biz.base.data.BizDataInfo

import java.util.HashMap

class RoomGiftInfo : BizDataInfo() {

    //礼物Id
    var giftid: String? = ""
    var giftname: String? = ""
    //送出礼物的面值
    var amount: String? = ""
    //礼物小图
    var icon: String? = ""
    //礼物大图
    var pic: String? = ""
    var languages: HashMap<String, String>? = null
    var relativeInfo: RoomGiftRelativeInfo?=null
}
