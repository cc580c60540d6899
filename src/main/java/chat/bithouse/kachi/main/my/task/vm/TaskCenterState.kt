package chat.bithouse.kachi.main.my.task.vm

import chat.bithouse.kachi.main.my.task.adapter.TaskListState
import chat.bithouse.kachi.main.my.task.data.TaskInfo

/**
 * Events of TaskCenterVM for TaskCenterActivity. Tab ids are "1" new-user, "2" daily, "3" weekly.
 */
sealed class TaskCenterState {

    /** Limited-time tasks; sent before every display state, possibly empty. */
    class LimitTaskState(val taskList: List<TaskInfo>) : TaskCenterState()

    /** No task category has entries. */
    class EmptyTask : TaskCenterState()

    /** A failed load, with the message to toast. */
    class Error(val message: String) : TaskCenterState()

    /** Only new-user tasks: rows taskList in one page without a tab header. */
    class DisplayOneTab(val taskList: List<TaskListState>) : TaskCenterState()

    /** Only daily or only weekly tasks: tab id tabId, rows taskList. */
    class DisplayNoTab(val tabId: String, val taskList: List<TaskListState>) : TaskCenterState()

    /** Two categories: titles, tab ids and rows of the left (first) and right (second) tab. */
    class DisplayTwoTab(
        first: String,
        second: String,
        firstSelected: String,
        secondSelected: String,
        firstTaskList: List<TaskListState>,
        secondTaskList: List<TaskListState>
    ) : TaskCenterState() {
        val firstTitle = first
        val secondTitle = second
        val firstTabId = firstSelected
        val secondTabId = secondSelected
        val firstTaskList = firstTaskList
        val secondTaskList = secondTaskList
    }

    /** All three categories: rows of the new-user, daily and weekly tabs. */
    class DisplayThreeTab(
        val newUserTaskList: List<TaskListState>,
        val dailyTaskList: List<TaskListState>,
        val weeklyTaskList: List<TaskListState>
    ) : TaskCenterState()
}
