/*
 * Finds the current process's name by matching its pid against the ActivityManager's running app
 * processes. It returns an empty string when the context is null or no entry matches.
 */
package chat.bithouse.kachi.biz.base.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process

object ProcessUtil  {
    fun currentProcessName(context: Context?): String {
        val pid = Process.myPid()
        val manager =
            context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        if (manager != null) {
            val runningAppProcesses = manager.runningAppProcesses
            for (info in runningAppProcesses) {
                if (info.pid == pid) {
                    return info.processName
                }
            }
        }
        return ""
    }
}
