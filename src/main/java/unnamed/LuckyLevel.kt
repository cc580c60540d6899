package unnamed

/**
 * How grand a lucky win's banner is. Above BASE a chest shows the multiple; GOLD and the royal
 * level dress the banner in their own art.
 */
enum class LuckyLevel {
    BASE, SMALL, GOLD, ROYAL;

    companion object {
        /** The level a won multiple reaches. */
        fun of(multiple: Long): LuckyLevel = when {
            multiple >= 500L -> ROYAL
            multiple >= 100L -> GOLD
            multiple >= 10L -> SMALL
            else -> BASE
        }
    }
}
