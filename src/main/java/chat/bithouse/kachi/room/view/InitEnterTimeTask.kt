/*
 * Each time the timer fires, stores the current epoch milliseconds under the preference key
 * room_exit_time.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import java.util.TimerTask

/**
 * 进入时间定时任务
 * 由定时器执行，记录房间退出时间
 */
class InitEnterTimeTask : TimerTask() {
    /**
     * 任务执行逻辑
     * 将当前系统时间写入本地存储，标记退出房间的时间
     */
    override fun run() {
        val currentTimeMillis = System.currentTimeMillis()
        PreferenceHelper.putLong(currentTimeMillis, "room_exit_time")
    }
}
