/*
 * Groups a gift's extra data: its display properties, the room id, the repeat id and count, a
 * custom repeat bean and the list of repeat styles.
 */
package chat.bithouse.kachi.biz.base.data.gift

import chat.bithouse.kachi.biz.base.data.BizDataInfo

import java.util.ArrayList

class RoomGiftRelativeInfo :BizDataInfo(){

    //礼物对应的属性
    var property:RoomGiftPropertyBean?=null
    //房间ID
    var proomid:String? = ""
    //连击礼物id
    var repeatId:String? = ""
    var repeatNum = 0
    var customRepeat:BizGiftCustomRepeatBean?=null
    var repeat_style:ArrayList<GiftRepeatStyle>?=null
}
