package unnamed

/**
 * What a lucky banner tells: the send the win came from, its level and multiple, the gift count,
 * and the coins won with the text before them (shown only when coins are won).
 */
class LuckyBannerState(
    val message: Message,
    val level: LuckyLevel,
    val multiple: Long,
    val giftCount: Long,
    val coins: Long,
    val rewardText: String,
) {
    /** Who sent which gift to how many receivers; the first receiver's avatar is shown. */
    class Message(
        val senderAvatar: String?,
        val receiverAvatars: List<String>,
        val receiverCount: Int,
        val giftIcon: String?,
    )
}
