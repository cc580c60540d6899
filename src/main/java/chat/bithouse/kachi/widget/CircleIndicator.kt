/*
 * Builds a horizontal row of dot views and restyles them when the selection changes. Setting
 * dotCount throws away the old dots, creates that many new ones at the narrow width, and selects
 * the first. setSelected then gives every dot a fresh rounded background and the width that
 * matches its state.
 */
package chat.bithouse.kachi.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

/**
 * A centred row of [dotCount] pill-shaped dots; the selected one is [selectedDotWidth] wide and
 * white, the others [dotWidth] wide and translucent.
 */
class CircleIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val density = resources.displayMetrics.density
    val dotWidth = (6 * density).toInt()
    val selectedDotWidth = (16 * density).toInt()
    val dots = ArrayList<View>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    var dotCount = 0
        set(value) {
            field = value
            removeAllViews()
            dots.clear()
            repeat(value) {
                val dot = View(context)
                // With half a dot's width of margin on each side, neighbouring dots sit one dot
                // width apart.
                addView(dot, LayoutParams(dotWidth, dotWidth).apply { marginStart = dotWidth / 2; marginEnd = dotWidth / 2 })
                dots.add(dot)
            }
            setSelected(0)
        }

    fun setSelected(index: Int) {
        dots.forEachIndexed { i, dot ->
            val selected = i == index
            dot.background = GradientDrawable().apply {
                cornerRadius = dotWidth / 2f
                setColor(if (selected) 0xFFFFFFFF.toInt() else 0x66FFFFFF)
            }
            // Assigning layoutParams again, not only editing them, makes the row lay out anew.
            // Only the width changes; the height stays dotWidth. An index outside the dot range
            // leaves every dot narrow and translucent.
            dot.layoutParams = (dot.layoutParams as LayoutParams).apply { width = if (selected) selectedDotWidth else dotWidth }
        }
    }
}
