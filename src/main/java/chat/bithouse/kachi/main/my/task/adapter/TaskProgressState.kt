/*
 * Wraps each ProgressItem in one of three list entities. Each entity's fixed itemType (1 for the
 * first step, 2 for middle steps, 3 for the last) tells TaskProgressAdapter which row layout to
 * inflate.
 */
package chat.bithouse.kachi.main.my.task.adapter

import chat.bithouse.kachi.main.my.task.data.ProgressItem

import com.chad.library.adapter.base.entity.MultiItemEntity

object TaskProgressState {

    abstract class TaskProgressEntity(val progressItem: ProgressItem) : MultiItemEntity {

        /**
         * Defaults to 0; set it before the row is bound.
         */
        var progress: Int = 0

    }

    /**
     * 第一个进度
     */
    class TaskProgressStart(item: ProgressItem) : TaskProgressEntity(item) {
        override val itemType: Int
            get() = 1
    }

    /**
     * 普通进度
     */
    class TaskProgressCenter(item: ProgressItem) : TaskProgressEntity(item) {
        override val itemType: Int
            get() = 2
    }

    /**
     * 最后一个进度
     */
    class TaskProgressEnd(item: ProgressItem) : TaskProgressEntity(item) {
        override val itemType: Int
            get() = 3
    }
}
