/*
 * Shows a multiplier as a strip of image digits. setCount clears the strip, inflates one item view
 * per symbol from the item layout and gives each view an icon looked up by fusionIcon. Each call
 * fully replaces the previous strip.
 */
package chat.bithouse.kachi.room.view.gradual.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.R
import chat.bithouse.kachi.databinding.RoomLuckyGiftFusionViewBinding

class RoomLuckyGiftView : ConstraintLayout {
    /**
     * Inflated attached to this view, so the fusion layout is part of it once the view is
     * constructed.
     */
    private val binding = RoomLuckyGiftFusionViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Previous views are removed, then one per digit plus one is added; for count 25 the strip
     * gets x, 2 and 5.
     */
    fun setCount(count: Int) {
        binding?.run {
            val s = count.toString()
            // Clearing first stops repeated calls from appending new digits after old ones.
            root.removeAllViews()
            fusionView().let {
                it.findViewById<AppCompatImageView>(R.id.iv_count).setImageResource("x".fusionIcon())
                root.addView(it)
            }
            // Digits come from the decimal string, so a negative count such as -3 also passes its
            // minus sign and gives x, 0, 3.
            s.forEach { char ->
                fusionView().let {
                    it.findViewById<AppCompatImageView>(R.id.iv_count).setImageResource(char.toString().fusionIcon())
                    root.addView(it)
                }
            }
        }
    }

    /**
     * Inflates against this view for layout params without attaching; the caller adds the result
     * to the strip.
     */
    private fun fusionView(): View =
            LayoutInflater
                    .from(context)
                    .inflate(R.layout.room_lucky_gift_fusion_item_view, this, false)

    /**
     * Any string other than x or 1 to 9 falls through to the 0 icon.
     */
    private fun String.fusionIcon(): Int = when (this) {
        "x" -> R.drawable.icon_room_lucky_fusion_x
        "1" -> R.drawable.icon_room_lucky_fusion_1
        "2" -> R.drawable.icon_room_lucky_fusion_2
        "3" -> R.drawable.icon_room_lucky_fusion_3
        "4" -> R.drawable.icon_room_lucky_fusion_4
        "5" -> R.drawable.icon_room_lucky_fusion_5
        "6" -> R.drawable.icon_room_lucky_fusion_6
        "7" -> R.drawable.icon_room_lucky_fusion_7
        "8" -> R.drawable.icon_room_lucky_fusion_8
        "9" -> R.drawable.icon_room_lucky_fusion_9
        else -> R.drawable.icon_room_lucky_fusion_0
    }
}
