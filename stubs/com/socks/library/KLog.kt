// Stands in for KLog (com.github.zhaokaiqiang.klog, not served): writes to android.util.Log.
package com.socks.library

import android.util.Log

object KLog {
    @JvmStatic
    fun d(tag: String?, msg: Any?) {
        Log.d(tag, msg.toString())
    }
}
