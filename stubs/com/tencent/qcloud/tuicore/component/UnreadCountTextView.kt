// Stands in for TUICore's UnreadCountTextView (Tencent TUIKit, not served): only its type is used, by the in-tree bindings.
package com.tencent.qcloud.tuicore.component

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class UnreadCountTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
