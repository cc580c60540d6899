package unnamed

/**
 * The moving parts of a lucky banner between [startTime] and [endTime] as [animation] plays:
 * the gift count and coin slots on the line (from x [lineX] dp at [lineScale]), the coins shown
 * before, and the multiple's digits around the chest's centre.
 */
class BannerForeground(
    val density: Float,
    val lineX: Float,
    val lineScale: Float,
    val countSlot: BannerTextSlot?,
    val coinSlot: BannerTextSlot?,
    val previousCoinsText: String,
    val animation: LuckyBannerAnimation,
    val digits: List<BannerDigitSlot>,
    val chestCenter: Float,
    val startTime: Long,
    val endTime: Long,
)
