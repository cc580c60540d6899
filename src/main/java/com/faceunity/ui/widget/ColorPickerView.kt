package com.faceunity.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import chat.bithouse.kachi.R
import com.faceunity.ui.databinding.LayoutBsgAnchorBinding

class ColorPickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Binds the layout that init inflates into this view.
     */
    private val mBinding by lazy { LayoutBsgAnchorBinding.bind(getChildAt(0)) }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_bsg_anchor, this)
        // Touching mBinding here binds the inflated layout; the cast throws unless the drawable is a
        // GradientDrawable.
        val a: GradientDrawable = mBinding.ivBsgPickedColor.drawable as GradientDrawable
    }

}
