/*
 * Holds a gift's property flags as integers, with boolean checks that are true only when a flag
 * equals exactly 1, so 0 or any other value reads as false.
 */
package chat.bithouse.kachi.biz.gift.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.gift.BizGiftEffectInfo

import java.util.ArrayList

/**
 * 类功能描述:礼物属性
 *
 */
class BizGiftPropertyBean : BizDataInfo() {
    var smallGift: Int = 0
    @JvmField
    var repeatGift: Int = 0
    var memeGift: Int = 0
    var desc: String = ""
    var effectGift = 0
    /**
     * Null until effect resources are given.
     */
    var effectMp4: ArrayList<BizGiftEffectInfo>? = null

    fun isEffectGift() = effectGift == 1
    fun isEmoticonGift() = memeGift == 1

    fun isRepeatGift() = repeatGift == 1
    fun isSmallGift() = smallGift == 1

    override fun toString(): String {
        return "(smallGift=$smallGift, repeatGift=$repeatGift, memeGift=$memeGift)"
    }
}
