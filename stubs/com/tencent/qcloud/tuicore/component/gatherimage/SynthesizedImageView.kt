// Stands in for TUICore's SynthesizedImageView (Tencent TUIKit, not served): only its type is used, by the in-tree bindings.
package com.tencent.qcloud.tuicore.component.gatherimage

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class SynthesizedImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs)
