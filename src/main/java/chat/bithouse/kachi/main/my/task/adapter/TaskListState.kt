package chat.bithouse.kachi.main.my.task.adapter

import chat.bithouse.kachi.main.my.task.data.TaskCenterGroupBean
import chat.bithouse.kachi.main.my.task.data.TaskCenterTaskBean
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * These wrappers turn task-center data into adapter rows. Each row's itemType chooses its holder.
 */
object TaskListState {

    abstract class TaskListEntity : MultiItemEntity {}

    class TaskGroup(
        val bean: TaskCenterGroupBean
    ) : TaskListEntity() {
        /**
         * 1 maps to the group holder.
         */
        override val itemType: Int
            get() = 1
    }

    class TaskTiling(
        val items: List<TaskCenterTaskBean>,
        val title: String
    ) : TaskListEntity() {
        /**
         * 2 is handled by the adapter's fallback branch as a tiling row.
         */
        override val itemType: Int
            get() = 2
    }

    class TaskTilingNew(
        val title: String,
        val remainingSeconds: Int,
        val items: List<TaskCenterTaskBean>,
    ) : TaskListEntity() {
        /**
         * 3 maps to the countdown tiling holder.
         */
        override val itemType: Int
            get() = 3
    }
}
