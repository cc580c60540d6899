/*
 * Shows one category's labels in a vertical list. The host must fill items, selectedLabels and
 * labelListener before the view is created, because onViewCreated reads them only once. At that
 * point it flags each item whose id matches a selected label, hands the listener and the items to
 * the adapter, and scrolls to the top.
 */
package chat.bithouse.kachi.main.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.UserLabelItem
import chat.bithouse.kachi.biz.base.utils.DisplayUtils
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.main.my.adapter.UserLabelsAdapter

class UserLabelListFragment : BaseFragment() {
    private var recyclerView: RecyclerView? = null
    private var adapter: UserLabelsAdapter? = null

    var selectedLabels: ArrayList<UserLabelItem> = arrayListOf()
    /**
     * The host fills this list before display, and it is passed to the adapter only after the
     * selected flags are set.
     */
    val items = ArrayList<UserLabelItem>()
    var labelListener: UserLabelsAdapter.LabelAdapterListener? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_user_label_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = findView(R.id.rv_tab_items) as RecyclerView?

        recyclerView?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        recyclerView?.addItemDecoration(GridItemDecoration(0, 0, DisplayUtils.dp2px(activity, 16f)))
        adapter = UserLabelsAdapter()
        // The listener is copied once here, so assigning labelListener after the view exists does
        // not reach the adapter.
        adapter?.listener = labelListener
        recyclerView?.adapter = adapter

        // Matching is by id only, and it only ever sets selected to true, so an item that is
        // already flagged stays flagged. Example: selected ids 3 and 7 with items 1 to 5 flag only
        // item 3.
        if (selectedLabels.isNotEmpty() && items.isNotEmpty()) {
            selectedLabels.forEach {
                val item = it
                items.forEach {
                    if (it.id == item.id) {
                        it.selected = true
                    }
                }
            }
        }

        adapter?.setData(items as List<UserLabelItem?>)
        recyclerView?.scrollToPosition(0)
    }
}
