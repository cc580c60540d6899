// Stands in for TUICore's LineControllerView (Tencent TUIKit, not served): only its type is used, by the in-tree bindings.
package com.tencent.qcloud.tuicore.component

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class LineControllerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
