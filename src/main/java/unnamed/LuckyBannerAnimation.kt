package unnamed

/**
 * The count-up a lucky banner plays as it shows: over [duration] ms its multiple climbs from 1 to
 * [multiple] while the number swells and settles back.
 */
class LuckyBannerAnimation(val multiple: Long, val duration: Long = 800L) {

    /** The multiple shown at [fraction] (0 to 1) of the animation. */
    fun multipleAt(fraction: Float): Long = (multiple * fraction).toLong().coerceIn(1L, multiple.coerceAtLeast(1L))

    /** The number's scale at [fraction]: 1.3 halfway, 1 at both ends. */
    fun scaleAt(fraction: Float): Float = 1f + 0.3f * kotlin.math.sin(fraction * Math.PI).toFloat()
}
