// Stands in for TUIGroup's GroupMemberLayout (Tencent TUIKit, not served): only its type is used, by the in-tree bindings.
package com.tencent.qcloud.tuikit.tuigroup.classicui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class GroupMemberLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
