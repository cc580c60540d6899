// Stands in for TUIGroup's GroupInfoLayout (Tencent TUIKit, not served): an empty layout, used by the in-tree bindings and the group page that shows it.
package com.tencent.qcloud.tuikit.tuigroup.classicui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class GroupInfoLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
