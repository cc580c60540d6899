/*
 * Holds a gift's display flags as integers, with checks that treat only the value 1 as true. It
 * also holds optional MP4 effect info and a nested bean of the same type named property_android.
 */
package chat.bithouse.kachi.biz.base.data.gift

import android.text.TextUtils

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * 房间礼物 展现特性
 */
class RoomGiftPropertyBean : BizDataInfo(){
    //小礼物
    var smallGift:Int = 0
    //MP4炫彩礼物
    var effectMp4Gift:Int = 0
    //是否有连击特效
    @JvmField
    var repeatGift:Int = 0
    //是否表情
    var memeGift:Int = 0
    //描述信息
    var desc:String? = ""
    var effectMp4:BizGiftEffectInfo? = null
    var property_android:RoomGiftPropertyBean? = null

    fun isSmallGift():Boolean{
        return  smallGift == 1
    }
    fun isMp4Gift():Boolean {
        return effectMp4Gift == 1
    }
    fun isMp4GiftAvailable():Boolean{
        // Needs a non-null effect with a non-empty url and a non-empty ver; md5 and ext are not
        // checked.
        return effectMp4 != null && !TextUtils.isEmpty(effectMp4?.url) && !TextUtils.isEmpty(effectMp4?.ver)
    }
    fun isRepeatGift(): Boolean{
        return repeatGift == 1
    }

    fun isEmoticonGift():Boolean{
        return memeGift == 1
    }
}
