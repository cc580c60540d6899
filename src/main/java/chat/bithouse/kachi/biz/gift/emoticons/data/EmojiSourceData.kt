/*
 * Payload returned by the private emoji send call, holding an optional EmojiExtend.
 */
package chat.bithouse.kachi.biz.gift.emoticons.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

data class EmojiSourceData(
    val extend:EmojiExtend?,
):BizDataInfo()
