/*
 * Replaces the global ALog logger with an AnimPlayerLog bound to this activity.
 */
package chat.bithouse.kachi.main

import com.tencent.qgame.animplayer.util.ALog

internal suspend fun setAnimPlayerLog(mainActivity: MainActivity) {
    //初始化动画库日志
    ALog.log = AnimPlayerLog(mainActivity)


}
