/*
 * Posted task for the task center screen. Type 0 scrolls the sign list back to its first item, and
 * any other type recomputes the list's end spacing.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import chat.bithouse.kachi.main.my.task.TaskCenterActivity

class TaskCenterRunnable(val activity: TaskCenterActivity, val type: Byte) : Runnable {

    override fun run() {
        when (type) {
            0.toByte() -> {
                (activity.binding.signList.layoutManager as? LinearLayoutManager)
                    ?.run {
                        // Offset 0 puts the first item's top edge at the list's top.
                        scrollToPositionWithOffset(0, 0)
                    }
            }
            else -> {
                activity.updateSignListEndSpace()
            }
        }
    }
}
