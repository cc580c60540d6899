/*
 * Shows a vertical list of task entries inside a fragment. A caller sets taskList and showTips
 * before the view exists. onViewCreated then builds a TaskListAdapter with showTips, keeps it in
 * adapter and hands it taskList. Assigning taskList later does not refresh the list by itself.
 */
package chat.bithouse.kachi.main.my.task.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.databinding.FragmentTaskCenterListBinding
import chat.bithouse.kachi.main.my.task.SpaceItemDecoration
import chat.bithouse.kachi.main.my.task.adapter.TaskListAdapter
import chat.bithouse.kachi.main.my.task.adapter.TaskListState

class TaskCenterListFragment : BaseFragment() {

    /**
     * Read only once, in onViewCreated, and passed to setList as it is, null included.
     */
    var taskList: List<TaskListState>? = null

    var showTips = false

    var binding: FragmentTaskCenterListBinding? = null

    var adapter: TaskListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTaskCenterListBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a binding or a context the method returns early, and the list gets no adapter.
        val viewBinding = binding ?: return
        val context = getContext() ?: return

        // The 12 dp gap is converted to whole pixels before SpaceItemDecoration gets it.
        val itemDecoration = SpaceItemDecoration(12.dpToPxInt())

        // Turning off nested scrolling leaves scrolling to an enclosing scroll container.
        viewBinding.rvTaskList.isNestedScrollingEnabled = false
        viewBinding.rvTaskList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        viewBinding.rvTaskList.addItemDecoration(itemDecoration)

        val adapter = TaskListAdapter(showTips).also {
            this.adapter = it
        }
        viewBinding.rvTaskList.adapter = adapter
        adapter.setList(taskList)
    }
}
