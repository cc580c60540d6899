// Stands in for TUICore's RoundCornerImageView (Tencent TUIKit, not served): only its type is used, by the in-tree bindings.
package com.tencent.qcloud.tuicore.component

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class RoundCornerImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs)
