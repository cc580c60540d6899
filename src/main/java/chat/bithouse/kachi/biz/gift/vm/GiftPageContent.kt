/*
 * Pairs a page spec with its gift list, which may be null.
 */
package chat.bithouse.kachi.biz.gift.vm

import chat.bithouse.kachi.biz.gift.data.BizGiftInfo

data class GiftPageContent(
    val spec: GiftPageSpec,
    val gifts: List<BizGiftInfo>?,
)
