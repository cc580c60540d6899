/*
 * Holds one read-only, nullable gift info field initialised to null.
 */
package chat.bithouse.kachi.biz.im.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo

/**
 * 送礼消息的服务器业务数据
 */
class BizImGiftOne2OneInfo : BizDataInfo() {
    val giftinfo: GiftMsgInfo? = null
}
