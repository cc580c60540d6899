/*
 * Predicate that is true only when simpleListener exists and its onGiftMsgClick returns true.
 */
package chat.bithouse.kachi.biz.im

import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo

class GiftMsgFilter(private val fragment: BizIMChatFragment1) : (GiftMsgInfo) -> Boolean {
    override fun invoke(info: GiftMsgInfo): Boolean {
        return fragment.simpleListener?.onGiftMsgClick(info) == true
    }
}
