/*
 * Room tag view with an icon, a name label and an optional rounded background. Each setter acts on
 * its own views through the binding, so the setters may be called in any order. The string icon
 * overload loads the small resized form of the URL rather than the raw string.
 */
package chat.bithouse.kachi.biz.baseui.widget.main

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.biz.baseui.databinding.BizRoomTagViewBinding
import chat.bithouse.kachi.biz.baseui.kt.getSmallResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults

class MainRoomTagView : ConstraintLayout {
    val binding: BizRoomTagViewBinding? = BizRoomTagViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTagImage(res: Int) {
        binding?.ivIcon?.also {
            loadWithDefaults(it, res)
        }
    }

    fun setRoundBackground(color: Int, radius: Float) {
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // The eight values are x/y radius pairs for the four corners; making them all equal
            // gives uniform rounding.
            cornerRadii = floatArrayOf(
                radius, radius,
                radius, radius,
                radius, radius,
                radius, radius
            )
            setColor(color)
        }
        // Each call builds a fresh drawable, which replaces any earlier background.
        binding?.rootView?.background = drawable
    }

    fun setTagImage(res: String) {
        binding?.ivIcon?.also {
            loadWithDefaults(it, res.getSmallResizedUrl())
        }
    }

    fun setTagNameBottomMargin(bottomMargin: Int) {
        val layoutParams = binding?.tvTagName?.layoutParams as? LayoutParams ?: return
        layoutParams.bottomMargin = bottomMargin
    }

    fun setTagTextSize(textSize: Float) {
        // The size is taken in raw pixels, not sp, so callers must convert first.
        binding?.tvTagName?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    fun setTagName(color:Int,name:String?){
        // A null name shows as empty text.
        binding?.tvTagName?.text=name
        binding?.tvTagName?.setTextColor(color)
    }

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
    }
}
