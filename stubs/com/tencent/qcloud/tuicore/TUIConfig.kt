// Stands in for TUIConfig (Tencent TUIKit, not served): the folders TUIKit keeps under the app's
// files dir.
package com.tencent.qcloud.tuicore

import com.blankj.utilcode.util.Utils
import java.io.File

object TUIConfig {
    /** The folder voice messages download to, ending with a slash. */
    @JvmStatic
    fun getRecordDownloadDir(): String {
        val dir = File(Utils.getApp().filesDir, "record/download")
        dir.mkdirs()
        return dir.absolutePath + "/"
    }
}
