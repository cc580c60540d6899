package chat.bithouse.kachi.main.my.task.vm

import chat.bithouse.kachi.main.my.task.adapter.TaskListState
import chat.bithouse.kachi.main.my.task.data.TaskInfo

/**
 * Events of TaskCenterVM for TaskCenterActivity. Tab ids are "1" new-user, "2" daily, "3" weekly.
 */
sealed class TaskCenterState {

    /** Limited-time tasks; sent before every display state, possibly empty. */
    class LimitTaskState(val a: List<TaskInfo>) : TaskCenterState()

    /** No task category has entries. */
    class EmptyTask : TaskCenterState()

    /** A failed load, with the message to toast. */
    class Error(val a: String) : TaskCenterState()

    /** Only new-user tasks: rows a in one page without a tab header. */
    class DisplayOneTab(val a: List<TaskListState>) : TaskCenterState()

    /** Only daily or only weekly tasks: tab id a, rows b. */
    class DisplayNoTab(val a: String, val b: List<TaskListState>) : TaskCenterState()

    /** Two categories: titles a/b, tab ids c/d and rows e/f of the left and right tab. */
    class DisplayTwoTab(
        first: String,
        second: String,
        firstSelected: String,
        secondSelected: String,
        firstTaskList: List<TaskListState>,
        secondTaskList: List<TaskListState>
    ) : TaskCenterState() {
        val a = first
        val b = second
        val c = firstSelected
        val d = secondSelected
        val e = firstTaskList
        val f = secondTaskList
    }

    /** All three categories: rows of the new-user (a), daily (b) and weekly (c) tabs. */
    class DisplayThreeTab(
        val a: List<TaskListState>,
        val b: List<TaskListState>,
        val c: List<TaskListState>
    ) : TaskCenterState()
}
