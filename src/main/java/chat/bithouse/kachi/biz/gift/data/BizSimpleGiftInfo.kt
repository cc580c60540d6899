/*
 * Pairs optional player info with optional gift info.
 */
package chat.bithouse.kachi.biz.gift.data

class BizSimpleGiftInfo {
    @JvmField
    var playerInfo: BizGiftPlayerInfo? = null
    @JvmField
    var giftInfo: BizGiftInfo? = null

    /**
     * False when any link in the chain is null; otherwise the property's meme-flag check decides.
     */
    fun isEmoticon(): Boolean {
        return giftInfo?.relativeInfo?.property?.isEmoticonGift() ?: false
    }

    override fun toString(): String {
        return "(giftInfo=$giftInfo)"
    }
}
