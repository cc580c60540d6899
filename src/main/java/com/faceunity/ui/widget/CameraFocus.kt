/*
 * Image view that reads its focus area size and line width ratio from styled attributes. The area
 * defaults to the x150 dimension on both sides and the ratio to 0.666.
 */
package com.faceunity.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import chat.bithouse.kachi.R
import com.faceunity.ui.R.styleable

class CameraFocus @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) :
    AppCompatImageView(context, attrs, defStyle) {

    private var focusAreaHeight = 0
    private var focusAreaWidth = 0
    private var focusLineWidthRatio = 1f

    init {
        context.obtainStyledAttributes(attrs, styleable.CameraFocus).apply {
            // Attributes are read by styleable index: 2 feeds the width, 0 the height and 1 the
            // ratio. recycle must come after all reads.
            focusAreaWidth = getDimensionPixelSize(2, context.resources.getDimensionPixelSize(R.dimen.x150))
            focusAreaHeight = getDimensionPixelSize(0, context.resources.getDimensionPixelSize(R.dimen.x150))
            focusLineWidthRatio = getFloat(1, 0.666f)
            recycle()
        }
    }

}
