// Stands in for TUIContact's IndexBar (Tencent TUIKit, not served): only its type is used, by the in-tree bindings.
package com.tencent.qcloud.tuikit.tuicontact.component.indexlib.IndexBar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

class IndexBar(context: Context, attrs: AttributeSet?) : View(context, attrs)
