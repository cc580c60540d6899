package com.galbedex.widget.crop

import android.content.Context
import android.util.AttributeSet

/** The picker's crop image view: uCrop's pinch, rotate and drag crop view under the app's name. */
class GestureCropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.yalantis.ucrop.view.GestureCropImageView(context, attrs)
