/*
 * A ConstraintLayout that inflates a check-icon layout and swaps the icon image to match its
 * selected state. Property initializers run before the constructor bodies, so initView sees the
 * default icons. updateIcons and setSelected both repaint from the current icon pair.
 */
package com.galbedex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.R
import com.galbedex.databinding.MedialLayoutCheckBinding

class SelectedView : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        initView(context)
    }

    constructor(context: Context) : super(context)


    /**
     * Null until initView runs, and while it is null, setSelected and updateIcons change no image.
     */
    var binding: MedialLayoutCheckBinding? = null

    /**
     * 选中图标
     */
    var checkedIcon = R.drawable.media_icon_select_original_check

    /**
     * 未选中图标
     */
    var uncheckedIcon = R.drawable.media_icon_select_original_uncheck

    var text: String? = null
        set(value) {
            field = value
            postInvalidate()
        }

    fun initView(context: Context) {
        binding = MedialLayoutCheckBinding.inflate(LayoutInflater.from(context), this, true)
        updateIcons(checkedIcon, uncheckedIcon)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding?.apply {
            layoutCheck.setImageResource(if (selected) checkedIcon else uncheckedIcon)
        }
    }

    /**
     * 更新图标
     */
    fun updateIcons(checkedIcon: Int, uncheckedIcon: Int) {
        // Assigning checkedIcon or uncheckedIcon directly repaints nothing, but this method stores
        // both and repaints, e.g. while selected, updateIcons(a, b) shows a at once.
        this.checkedIcon = checkedIcon
        this.uncheckedIcon = uncheckedIcon
        binding?.apply {
            layoutCheck.setImageResource(if (isSelected) checkedIcon else uncheckedIcon)
        }
    }

}
