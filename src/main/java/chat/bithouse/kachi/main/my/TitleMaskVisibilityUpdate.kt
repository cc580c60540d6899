/*
 * Maps a scroll offset to the alpha of the collapsed title. The small image and the title fade in,
 * and the big image fades out, over the last minRef pixels before maxRef. Both refs are read on
 * each call.
 */
package chat.bithouse.kachi.main.my

import android.view.View
import kotlin.jvm.internal.Ref

internal class TitleMaskVisibilityUpdate(
    private val maxRef: Ref.IntRef,
    private val minRef: Ref.IntRef,
    private val fragment: MyFragment
) : (Any?) -> Unit {
    override fun invoke(offset: Any?) {
        // Throws if the offset is null or not a Number.
        val y = (offset as Number).toInt()
        val localMax = maxRef.element
        val localMin = minRef.element
        val start = localMax - localMin
        fragment.apply {
            // Example: with max 300 and min 100, start is 200. An offset of 250 gives
            // (250-200)/100 = 0.5, 150 gives 0, and 300 or more gives 1. When min is 0 or less,
            // the switch happens all at once at max.
            val alpha = if (localMin <= 0)
                if (y < localMax) 0f else 1f
            else if (y > start)
                if (y < localMax) (y - start).toFloat() / localMin else 1f
            else
                0f
            binding.ivSmallImage.alpha = alpha
            binding.tvUserTitle.alpha = alpha
            binding.ivBigImage.alpha = 1f - alpha
            binding.ivSmallImage.visibility = if (alpha > 0) View.VISIBLE else View.GONE
            binding.tvUserTitle.visibility = if (alpha > 0) View.VISIBLE else View.GONE
            binding.spaceTopTitle.visibility = if (alpha > 0) View.VISIBLE else View.GONE
            binding.ivBigImage.visibility = if (alpha < 1) View.VISIBLE else View.GONE
        }
    }
}
