/*
 * Describes a gift page by its key, gift type and stable id.
 */
package chat.bithouse.kachi.biz.gift.vm

data class GiftPageSpec(
    val key: String,
    val giftType: Byte,
    val stableId: Long,
)
