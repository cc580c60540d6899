package chat.bithouse.kachi.biz.gift.vm

/**
 * Not a data class, so instances compare by identity.
 */
class UserGiftInfo(
    val attributes: Map<String, Any>?,
    val gifts: List<GiftBackpackInfo>,
    val count: Int?
)
