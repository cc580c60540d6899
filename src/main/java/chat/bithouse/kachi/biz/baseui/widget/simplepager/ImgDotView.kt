/*
 * A pager indicator dot that stacks a default view and a selected view. Each gets its own rounded
 * rectangle background built in code. setSelectStatus shows exactly one of the two.
 */
package chat.bithouse.kachi.biz.baseui.widget.simplepager

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.baseui.databinding.LayoutImgViewpagerDotBinding

class ImgDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutImgViewpagerDotBinding.inflate(LayoutInflater.from(getContext()), this, true)

    init {
        binding?.let {
            // Rounded rectangle backgrounds for the default and selected dots
            val defaultColor = context.getColor(R.color.color_b2f0f5f5)
            // The 8dp radius is converted to pixels by dpToPxInt, so a screen with density 2 gets
            // 16px corners. The selected dot repeats the same value.
            val defaultRadius = dpToPxInt(8).toFloat()
            // Each view gets its own GradientDrawable instance, so setting one dot's color or
            // radius never changes the other's.
            val defaultDrawable = GradientDrawable()
            defaultDrawable.shape = GradientDrawable.RECTANGLE
            defaultDrawable.cornerRadius = defaultRadius
            defaultDrawable.setColor(defaultColor)
            it.vDefault.background = defaultDrawable

            val selectColor = context.getColor(R.color.color_yellow_ffdf46)
            val selectRadius = dpToPxInt(8).toFloat()
            val selectDrawable = GradientDrawable()
            selectDrawable.shape = GradientDrawable.RECTANGLE
            selectDrawable.cornerRadius = selectRadius
            selectDrawable.setColor(selectColor)
            it.vSelect.background = selectDrawable
        }
    }

    /**
     * GONE is used rather than INVISIBLE, so the hidden view takes no space and the visible one
     * alone sizes the dot.
     */
    fun setSelectStatus(isSelect: Boolean) {
        binding ?: return
        if (isSelect) {
            binding.vSelect.visibility = View.VISIBLE
            binding.vDefault.visibility = View.GONE
        } else {
            binding.vSelect.visibility = View.GONE
            binding.vDefault.visibility = View.VISIBLE
        }
    }
}
