/*
 * Loads the task center data through a callback request that is bridged into a coroutine, then
 * turns the result into UI states pushed on a shared event flow. Each successful load first emits
 * the limited-time task list. It then emits one layout state, from empty up to three tabs, chosen
 * by how many of the new-user, daily and weekly sections have content. Daily and weekly sections
 * go through buildGroupList, which turns progress groups into per-item progress states and appends
 * the flat task list. A failed load emits only an Error state that carries the message.
 */
package chat.bithouse.kachi.main.my.task.vm

import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.main.my.task.adapter.TaskListState
import chat.bithouse.kachi.main.my.task.adapter.TaskProgressState
import chat.bithouse.kachi.main.my.task.data.TaskCenterBean
import chat.bithouse.kachi.main.my.task.data.TaskCenterGroupBean
import chat.bithouse.kachi.main.my.task.data.TaskInfo
import chat.bithouse.kachi.main.my.task.request.TaskCenterRequest
import java.util.Objects
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine

class TaskCenterVM : ViewModel() {

    /**
     * There is no replay, so a collector only sees events emitted after it subscribes. The extra
     * buffer of 2 matches the two tryEmit calls of one successful load, so both can be buffered
     * for a subscriber that has not consumed them yet, rather than tryEmit returning false.
     */
    private val events = MutableSharedFlow<TaskCenterState>(extraBufferCapacity = 2)
    /**
     * Exposes the same MutableSharedFlow instance, not a read-only view.
     */
    val eventFlow = events

    /**
     * buildGroupList uses no instance state. It writes groupUIStateItems in place on each kept
     * group, so the passed beans are changed. It returns one TaskGroup per group that has items,
     * followed by a single TaskTiling of the flat tasks, or an empty list when both inputs are
     * empty.
     */
    companion object {
        // 根据任务列表数据建立数据列表
        private fun buildGroupList(
            groups: List<TaskCenterGroupBean>,
            tasks: List<TaskInfo>,
            title: String
        ): ArrayList<TaskListState> {
            val list = arrayListOf<TaskListState>()
            val groupList = arrayListOf<TaskCenterGroupBean>()
            if (groups.isNotEmpty()) {
                groups.forEach { group ->
                    val items = group.gProcessItems ?: emptyList()
                    // 没有进度项的分组不显示
                    if (items.isNotEmpty()) {
                        // 第一个未解锁进度项的位置，-1 表示全部已解锁
                        val lockIndex = items.indexOfFirst { it.checkIsLock() }
                        // A missing lastItemProcess counts as 0. That puts the current position on
                        // the item before the first locked one, at progress 50.
                        val lastProcess = group.lastItemProcess ?: 0
                        // 超过一半时当前进度落在未解锁项上，否则落在它的前一项上
                        val overHalf = lastProcess - 50
                        // Example with 4 items and the first lock at index 2. lastProcess 80 gives
                        // overHalf 30, so item 2 shows 30, items 0–1 show 100 and item 3 shows 0.
                        // lastProcess 20 gives item 1 at 70 and items 2–3 at 0. With the lock at
                        // index 0 and lastProcess at most 50, currentIndex is -1 and every item
                        // shows 0.
                        val currentIndex = if (overHalf > 0) lockIndex else lockIndex - 1
                        val currentProgress = if (overHalf > 0) overHalf else lastProcess + 50
                        group.groupUIStateItems = ArrayList(items.mapIndexed { index, item ->
                            when (index) {
                                // Index 0 is matched before size - 1, so a single-item group gets
                                // only a TaskProgressStart.
                                0 -> TaskProgressState.TaskProgressStart(item)
                                items.size - 1 -> TaskProgressState.TaskProgressEnd(item)
                                else -> TaskProgressState.TaskProgressCenter(item)
                            }.apply {
                                progress = when {
                                    // When nothing is locked, every item is full whatever
                                    // lastProcess holds.
                                    lockIndex == -1 -> 100
                                    index == currentIndex -> currentProgress
                                    index > currentIndex -> 0
                                    else -> 100
                                }
                            }
                        })
                        groupList.add(group)
                    }
                }
                // Every kept group is wrapped, because the lambda never returns null, and the
                // input order is preserved.
                groupList.mapNotNull {
                    TaskListState.TaskGroup(it)
                }.apply {
                    list.addAll(this)
                }
            }
            // The flat list goes after all groups, under the given title, and only when it is
            // non-empty.
            if (tasks.isNotEmpty()) list.add(TaskListState.TaskTiling(tasks, title))
            return list
        }
    }

    /**
     * Runs through launchInViewModel. The first lambda does the work, and the second turns a
     * reported message into an Error event.
     */
    fun loadTaskCenter() {
        launchInViewModel(
            {
                // suspendCancellableCoroutine suspends until the listener resumes it. An error or
                // a null payload is thrown from this call, so nothing below runs and no event is
                // emitted for that load.
                val bean = suspendCancellableCoroutine<TaskCenterBean> { continuation ->
                    val request = TaskCenterRequest()
                    request.listener = TaskCenterRequestListener(continuation)
                    request.execute()
                }
                // 处理数据
                /** 逻辑
                 * 1. 检查是否都为空
                 * 2. 检查是哪两个或三个有数据
                 */
                val emptyList = emptyList<TaskInfo>()
                // 限时任务单独处理
                val limitTaskList = bean.limitedTimeTasks ?: emptyList
                // Emitted on every successful load, even as an empty list, and always before the
                // layout state.
                events.tryEmit(
                    TaskCenterState.LimitTaskState(limitTaskList)
                )
                // 其他任务 新人 每日 每周
                val newTaskList = bean.newUserTasks ?: emptyList
                // Read only when the new-user section is the single one shown. A positive value
                // there selects TaskTilingNew.
                val newTaskTime = bean.newUserTaskLimitedTime
                val hasNew = newTaskList.isNotEmpty()
                val dailyList = bean.dailyTasksByGroups ?: listOf()
                // A tab counts as shown when either its group list or its flat list has entries,
                // so a daily tab may hold only a TaskTiling.
                val showDailyTab = dailyList.isNotEmpty() || bean.dailyTasksByFlatten?.isNotEmpty() == true
                val weeklyList = bean.weeklyTasksByGroups ?: listOf()
                val showWeeklyTab = weeklyList.isNotEmpty() || bean.weeklyTasksByFlatten?.isNotEmpty() == true
                // 显示状态不一样
                val displayCount = (if (hasNew) 1 else 0) + (if (showDailyTab) 1 else 0) + (if (showWeeklyTab) 1 else 0)
                val displayState = when {
                    !hasNew && !showDailyTab && !showWeeklyTab -> TaskCenterState.EmptyTask()
                    else -> {
                        when (displayCount) {
                            0 -> TaskCenterState.EmptyTask()
                            1 -> {
                                // 显示一个列表
                                var selected = "3"
                                val taskList = ArrayList<TaskListState>().apply {
                                    when {
                                        hasNew -> {
                                            // A positive time value selects TaskTilingNew, which
                                            // carries that value. Otherwise a plain TaskTiling is
                                            // added.
                                            if (newTaskTime > 0) add(TaskListState.TaskTilingNew(StringUtils.getString(R.string.renwu_xinren_biaoti)!!.toString(),
                                                newTaskTime,
                                                newTaskList
                                            ))
                                            else add(TaskListState.TaskTiling(newTaskList,
                                                StringUtils.getString(R.string.renwu_xinren_biaoti)!!.toString()))
                                            selected = "1"
                                        }
                                        showDailyTab -> {
                                            val title = StringUtils.getString(R.string.renwu_meiri_biaoti)!!.toString()
                                            addAll(buildGroupList(dailyList, bean.dailyTasksByFlatten ?: emptyList, title))
                                            selected = "2"
                                        }
                                        showWeeklyTab -> {
                                            val title = StringUtils.getString(R.string.renwu_meizhou_biaoti)!!.toString()
                                            addAll(buildGroupList(weeklyList, bean.weeklyTasksByFlatten ?: emptyList, title))
                                        }
                                    }
                                }
                                // A lone new-user section uses DisplayOneTab. A lone daily or
                                // weekly section uses DisplayNoTab with its selection code.
                                if (hasNew) TaskCenterState.DisplayOneTab(taskList)
                                else TaskCenterState.DisplayNoTab(selected, taskList)
                            }
                            // The shown pair is new+daily, new+weekly or daily+weekly. The first
                            // tab takes the earlier section in new, daily, weekly order and the
                            // second takes the later one. Example: daily+weekly gives first daily
                            // "2" and second weekly "3".
                            2 -> TaskCenterState.DisplayTwoTab(
                                first = StringUtils.getString(
                                    when {
                                        newTaskList.isNotEmpty() -> R.string.renwu_xinren_biaoti
                                        showDailyTab -> R.string.renwu_meiri_biaoti
                                        else -> R.string.renwu_xinren_biaoti
                                    }
                                )!!.toString(),
                                second = StringUtils.getString(
                                    when {
                                        showWeeklyTab && newTaskList.isNotEmpty() -> R.string.renwu_meizhou_biaoti
                                        showDailyTab && newTaskList.isEmpty() -> R.string.renwu_meizhou_biaoti
                                        else ->  R.string.renwu_meiri_biaoti
                                    }
                                )!!.toString(),
                                firstSelected = when {
                                    hasNew -> "1"
                                    showDailyTab -> "2"
                                    else -> "1"
                                },
                                secondSelected = when {
                                    hasNew && showWeeklyTab -> "3"
                                    showDailyTab && showWeeklyTab -> "3"
                                    else -> "2"
                                },
                                firstTaskList = ArrayList<TaskListState>().apply {
                                    when {
                                        // In the two-tab layout, new-user tasks always use a plain
                                        // TaskTiling, whatever newUserTaskLimitedTime holds.
                                        hasNew -> add(TaskListState.TaskTiling(newTaskList,StringUtils.getString(R.string.renwu_xinren_biaoti)!!.toString()))
                                        showDailyTab -> {
                                            val title = StringUtils.getString(R.string.renwu_meiri_biaoti)!!.toString()
                                            addAll(buildGroupList(dailyList, bean.dailyTasksByFlatten ?: emptyList, title))
                                        }
                                        showWeeklyTab -> {
                                            val title = StringUtils.getString(R.string.renwu_meizhou_biaoti)!!.toString()
                                            addAll(buildGroupList(weeklyList, bean.weeklyTasksByFlatten ?: emptyList, title))
                                        }
                                    }
                                },
                                secondTaskList = ArrayList<TaskListState>().apply {
                                    when {
                                        // Daily goes second only alongside new-user tasks. In
                                        // every other two-tab case, the second tab is weekly.
                                        showDailyTab && hasNew -> {
                                            val title = StringUtils.getString(R.string.renwu_meiri_biaoti)!!.toString()
                                            addAll(buildGroupList(dailyList, bean.dailyTasksByFlatten ?: emptyList, title))
                                        }
                                        showWeeklyTab -> {
                                            val title = StringUtils.getString(R.string.renwu_meizhou_biaoti)!!.toString()
                                            addAll(buildGroupList(weeklyList, bean.weeklyTasksByFlatten ?: emptyList, title))
                                        }
                                    }
                                }
                            )
                            // All three sections have content. requireNonNull throws
                            // NullPointerException if the new-user title resolves to null, as the
                            // !! calls do for the other titles.
                            3 -> {
                                // 显示三个列表
                                // 新人任务
                                val newTabList = arrayListOf<TaskListState>(TaskListState.TaskTiling(newTaskList,
                                    Objects.requireNonNull(StringUtils.getString(R.string.renwu_xinren_biaoti))))
                                // 每日任务
                                val dailyTaskList = ArrayList<TaskListState>()
                                val dailyTitle = StringUtils.getString(R.string.renwu_meiri_biaoti)!!.toString()
                                dailyTaskList.addAll(buildGroupList(dailyList, bean.dailyTasksByFlatten ?: emptyList, dailyTitle))
                                // 每周任务
                                val weeklyTaskList = ArrayList<TaskListState>()
                                val weeklyTitle = StringUtils.getString(R.string.renwu_meizhou_biaoti)!!.toString()
                                weeklyTaskList.addAll(buildGroupList(weeklyList, bean.weeklyTasksByFlatten ?: emptyList, weeklyTitle))
                                // Tabs are passed in new-user, daily, weekly order.
                                TaskCenterState.DisplayThreeTab(newTabList, dailyTaskList, weeklyTaskList)
                            }
                            else -> TaskCenterState.EmptyTask()
                        }
                    }
                }
                // Emitted after the limited-time state, so a collector receives the two states in
                // that order.
                events.tryEmit(displayState)
            },
            { _, message -> events.tryEmit(TaskCenterState.Error(message)) }
        )
    }

}
