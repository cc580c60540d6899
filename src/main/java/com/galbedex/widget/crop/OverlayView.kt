package com.galbedex.widget.crop

import android.content.Context
import android.util.AttributeSet

/** The dimmed layer and frame drawn over the crop image; uCrop's overlay under the app's name. */
class OverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.yalantis.ucrop.view.OverlayView(context, attrs)
