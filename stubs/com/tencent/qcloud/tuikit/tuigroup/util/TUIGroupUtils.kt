// Stands in for TUIGroup's TUIGroupUtils (Tencent TUIKit, not served). The in-process IM sends no
// group tips, so there is never a tip text to make.
package com.tencent.qcloud.tuikit.tuigroup.util

import android.content.Context
import com.tencent.imsdk.v2.V2TIMMessage

object TUIGroupUtils {
    @JvmStatic
    fun createGroupTipsMessageInfo(message: V2TIMMessage?, context: Context?): String? = null
}
