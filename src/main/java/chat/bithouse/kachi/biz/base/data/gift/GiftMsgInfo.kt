/*
 * Models one gift message in a room: the sender and receivers, the gift, display options such as
 * barrage and style, and queueing data. Each instance is tagged TYPE_GIFT when it is built. clone
 * makes a shallow copy. compareTo orders messages by gift amount, highest first, and then by
 * enterQueueTime, earliest first.
 */
package chat.bithouse.kachi.biz.base.data.gift

import chat.bithouse.kachi.biz.base.data.user.BizLanguageInfo
import chat.bithouse.kachi.biz.base.data.user.BizLevelItem
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class GiftMsgInfo : BaseChat(),Comparable<GiftMsgInfo?> {

    var limit_amount:String? = ""
    var creatime:String? = ""
    /**
     * 礼物消息类型
     */
    var type:String?  = ""
    var to_all:Boolean = false
    var sender:BizUserInfo?=null
    var receiver:BizUserInfo?=null
    var receiver_ids: ArrayList<BizUserInfo>?=null
    /**
     * 送礼用户角色信息
     */
    var role:Int = 0
    var giftinfo: RoomGiftInfo?=null
    var show_barrage = false
    var barrage_level = 0L
    //互动表情 集合
    @SerializedName("blind_box_emoji")
    var emoticonList = ArrayList<EmoticonGift>()
    @SerializedName("emoji_loop_resource")
    var emoticonLoopRes = ArrayList<String>()
    var msg_style: String? = ""
    var general_color: String? =""
    var user_level:BizLevelItem?=null
    var feedid: String?=null
    var remark: BizLanguageInfo? =null

    //是否收藏 1 已收藏 0未收藏
    var isMsgCollect: String? = null

    /**
     * 礼物数量
     */
    var giftNum = 1

    /**
     * 进队列时间
     */
    @Expose
    var enterQueueTime = -1L

    /**
     * Sets the inherited tag, so every instance reports itself as a gift.
     */
    init {
        chatType = TYPE_GIFT
    }

    /**
     * Only the exact string "1" counts as collected; null, "0" or any other value gives false.
     */
    fun checkIsMsgCollect(): Boolean {
        return isMsgCollect == "1"
    }

    /**
     * Same shallow copy as clone.
     */
    fun cloneInfo(): GiftMsgInfo = clone()

    /**
     * Copies references, not contents: sender, receiver, receiver_ids, giftinfo and emoticonList
     * are shared with the original, so changing them through the copy changes both.
     * emoticonLoopRes and enterQueueTime are not copied, so the copy keeps an empty loop list and
     * -1.
     */
    fun clone(): GiftMsgInfo {
        val giftMsgInfo = GiftMsgInfo()
        giftMsgInfo.apply {
            limit_amount = this@GiftMsgInfo.limit_amount
            creatime = this@GiftMsgInfo.creatime
            type = this@GiftMsgInfo.type
            to_all = this@GiftMsgInfo.to_all
            sender = this@GiftMsgInfo.sender
            receiver = this@GiftMsgInfo.receiver
            receiver_ids = this@GiftMsgInfo.receiver_ids
            role = this@GiftMsgInfo.role
            giftinfo = this@GiftMsgInfo.giftinfo
            show_barrage = this@GiftMsgInfo.show_barrage
            barrage_level = this@GiftMsgInfo.barrage_level
            emoticonList = this@GiftMsgInfo.emoticonList
            msg_style = this@GiftMsgInfo.msg_style
            general_color = this@GiftMsgInfo.general_color
            user_level = this@GiftMsgInfo.user_level
            feedid = this@GiftMsgInfo.feedid
            remark = this@GiftMsgInfo.remark
            giftNum = this@GiftMsgInfo.giftNum
            isMsgCollect = this@GiftMsgInfo.isMsgCollect
        }
        return giftMsgInfo
    }

    /**
     * 比较规则：礼物金额降序，进队列时间升序
     */
    override fun compareTo(other: GiftMsgInfo?): Int {
        // A null other sorts after this message.
        if (other == null) return -1
        // A missing or non-numeric amount counts as 0, so such gifts sort after any gift with a
        // positive amount.
        val otherAmount = other.giftinfo?.amount?.toLongOrNull() ?: 0L
        val curAmount = giftinfo?.amount?.toLongOrNull() ?: 0L
        // The operands are swapped to get descending order. With this at 100 and other at 50,
        // 50.compareTo(100) = -1, so the 100 gift comes first.
        val amountOrder = otherAmount.compareTo(curAmount)
        if (amountOrder != 0) return amountOrder
        // When amounts are equal, the earlier queue entry time comes first. Two messages both
        // still at the default -1 compare as equal.
        return enterQueueTime.compareTo(other.enterQueueTime)
    }
}
