/*
 * Small tag view that inflates its own layout and exposes setters for the icon and for the label's
 * bottom margin. The icon can be loaded from a string or from a resource id through
 * loadWithDefaults. The binding is public, so callers may also reach its views directly.
 */
package chat.bithouse.kachi.biz.baseui.widget.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.biz.baseui.databinding.BizHomeTagViewBinding
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults

class MainPartyTagView : ConstraintLayout {
    val binding: BizHomeTagViewBinding? = BizHomeTagViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTagImage(res: String) {
        binding?.ivIcon?.also {
            loadWithDefaults(it, res)
        }
    }

    fun setTagImage(res: Int) {
        binding?.ivIcon?.also {
            loadWithDefaults(it, res)
        }
    }

    fun setTagNameBottomMargin(bottomMargin:Int){
        // Returns silently if the params aren't LayoutParams; the margin is changed in place, so
        // it shows after the next layout pass.
        val layoutParams = binding?.tvTagName?.layoutParams as? LayoutParams ?: return
        layoutParams.bottomMargin = bottomMargin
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
