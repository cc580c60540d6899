/*
 * A single gift's data, with helpers that read its numeric flags. forever, backpackGift and
 * displayStyle count as set only when equal to 1. intimacy, svip and wealthLevel mark a gated gift
 * when greater than 0. checkIsLock combines these thresholds with lockInfo to decide whether the
 * current user may not send the gift.
 */
package chat.bithouse.kachi.biz.gift.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import com.google.gson.annotations.Expose

class BizGiftInfo: BizDataInfo() {
    //礼物id
    var id: String? = ""

    //礼物id
    @JvmField
    var giftid: String? = ""

    //名称
    var giftname: String? = ""

    //描述
    var descexp: String? = ""

    //金币
    var amount: String? = ""

    //图片
    var pic: String? = ""

    //标签图片
    var tagImage: String? = ""

    //礼物图标
    var icon: String? = ""

    var subtype: String? = ""

    var platform: String? = ""

    var ordernum: String? = ""

    //是否显示标签图
    var is_show: String? = ""

    //是否为免费礼物
    var isFree: String? = ""

    //折扣
    var discount: String? = ""

    //各分类下的标签配置
    var giftTabConfig: HashMap<String, GiftTagBean>? = null

    var num: Int? = null
    var forever: Int? = null

    //动画资源
    var emoticonLoopRes: ArrayList<String> = ArrayList()

    //背包礼物的过期时间
    var expiresAt: Long? = null

    //是否选中
    var isSelect: Boolean = false

    var property: BizGiftPropertyBean? = null

    //展示格式
    var displayStyle: Int? = null

    //重新构造的用于显示标签信息
    var currentGiftTag: GiftTagBean? = null

    //礼物关联信息
    @JvmField
    var relativeInfo: GiftRelativeInfo? = null

    //是否是背包礼物，1->是 0->否
    @Expose
    var backpackGift:Int = 0

    //是否是空礼物位置
    var emptySpace:Boolean = false

    //是否需要展示动画
    var needShowAnim:Boolean = false

    //锁状态信息
    var lockInfo:BizGiftLockInfo? = null

    //banner图
    var banner:List<BizGiftBanner>? = null

    //返水倍率
    var extend:BizGiftExtend? = null

    //亲密度礼物
    var intimacy: Int? = 0

    //是否是vip专属礼物
    var svip: Int?= 0

    //财富等级专属礼物
    var wealthLevel: Int? = 0

    /**
     * 是否是永久礼物
     */
    fun checkGiftIsForever(): Boolean {
        // A null value counts as not forever.
        return forever != null && forever == 1
    }

    fun checkIsBackpackGift() : Boolean{
        return backpackGift == 1
    }

    /**
     * 判断礼物是否是含有实验标签的礼物
     */
    fun checkIsExperiment(): Boolean {
        return displayStyle != null && displayStyle == 1
    }

    /**
     * Returns true as soon as any gating requirement is above the caller's matching current value.
     * For example, intimacy 5 with currentIntimacy 3 locks the gift whatever the other values are.
     * A requirement equal to the current value does not lock. When no gate applies, the result
     * falls back to lockInfo.isLocked, which is false if lockInfo is null.
     */
    fun checkIsLock(currentIntimacy: Int, currentSVIP: Int, currentWealthLevel: Int): Boolean {
        if (isIntimacyGift()) {
            intimacy?.let {
                if (it > currentIntimacy) {
                    return true
                }
            }
        }
        if (isSVIPGift()) {
            svip?.let {
                if (it > currentSVIP) {
                    return true
                }
            }
        }

        if (isWealthLevelGift()) {
            wealthLevel?.let {
                if (it > currentWealthLevel) {
                    return true
                }
            }
        }
        return lockInfo?.isLocked == true
    }

    /**
     * The animation picture is the icon field.
     */
    fun getAnimPic(): String?  = icon


    /**
     * 是否是亲密度礼物
     */
    fun isIntimacyGift(): Boolean {
        // A null or zero value means the gift is not gated by intimacy.
        return intimacy != null && intimacy!! > 0
    }

    /**
     * 是否是vip专属礼物
     */
    fun isSVIPGift(): Boolean {
        return svip != null && svip!! > 0
    }

    /**
     * 是否是财富等级专属礼物
     */
    fun isWealthLevelGift(): Boolean {
        return wealthLevel != null && wealthLevel!! > 0
    }

    /**
     * Prints only the identifiers and name, not the full field set.
     */
    override fun toString() = "(id=$id, giftid=$giftid, giftname=$giftname)"

    companion object {
        //礼物类型
        const val TYPE_GIFT: Int = 2
    }
}
