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
     * First access inflates the layout and attaches it to this view.
     */
    private val mBinding by lazy { LayoutBsgAnchorBinding.inflate(LayoutInflater.from(context), this, true) }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_bsg_anchor, this)
        // Touching mBinding here triggers inflation; the cast throws unless the drawable is a
        // GradientDrawable.
        val a: GradientDrawable = mBinding.ivBsgPickedColor.drawable as GradientDrawable
    }

}
