// Stands in for TUIContact's ContactLayout (Tencent TUIKit, not served): only its type is used, by the in-tree bindings.
package com.tencent.qcloud.tuikit.tuicontact.classicui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ContactLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
