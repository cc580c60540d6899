/*
 * Row models for the task center list, each reporting a fixed item type (group 1, tiling 2, tiling
 * with countdown 3) that TaskListAdapter maps to its holder kinds.
 */
package chat.bithouse.kachi.main.my.task.adapter

import chat.bithouse.kachi.main.my.task.data.TaskCenterGroupBean
import chat.bithouse.kachi.main.my.task.data.TaskInfo
import com.chad.library.adapter.base.entity.MultiItemEntity

sealed class TaskListState : MultiItemEntity {

    class TaskGroup(
        val bean: TaskCenterGroupBean
    ) : TaskListState() {
        override val itemType: Int
            get() = 1
    }

    class TaskTiling(
        val items: List<TaskInfo>,
        val title: String
    ) : TaskListState() {
        override val itemType: Int
            get() = 2
    }

    /**
     * remainingSeconds above zero starts the row's countdown; zero or less hides the timer.
     */
    class TaskTilingNew(
        val title: String,
        val remainingSeconds: Int,
        val items: List<TaskInfo>,
    ) : TaskListState() {
        override val itemType: Int
            get() = 3
    }
}
