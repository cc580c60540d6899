package com.galbedex.widget.dialog.picker.wheel

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A wheel column of the date picker layout; nothing sets its items. */
class WheelView(context: Context, attrs: AttributeSet?) : View(context, attrs)
