/*
 * Shows the online users of a party in a pull-to-refresh list, reusing the GiftOnlineListFragment
 * layout with the current-item header hidden. Refresh and load-more requests go to OnlineListVM
 * with listTag and the BizUserInfo entries of onlineUsers. The VM answers through two LiveData
 * results observed here, which fill or extend the adapter and set the paging footer. An exposure
 * event is tracked on every resume.
 */
package chat.bithouse.kachi.room.view.giftonline

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.room.view.giftonline.adapter.GiftOnlineListAdapter
import chat.bithouse.kachi.room.view.giftonline.vm.OnlineListVM
import com.scwang.smart.refresh.layout.util.SmartUtil

class OnlineListFragment : GiftOnlineListFragment() {
    private var viewModel : OnlineListVM? = null
    var onlineUsers : MutableList<Any> = mutableListOf()
    var userClickListener : ((String) -> Unit) = {}

    var partyDisplayId: String = ""  // 用于打点上报
    var userCount: String = ""  // 用户数量，用于打点上报

    override fun initView() {
        // Obtained before super.initView(). Until then, refresh and loadMore do nothing because of
        // the safe call on viewModel.
        viewModel = ViewModelProvider(this).get(OnlineListVM::class.java)
        super.initView()
        binding?.also {binding ->
            viewModel?.also { vm ->
                vm.refreshResultView.observe(viewLifecycleOwner, Observer { result ->
                    binding.giftOnlinePullrefresh.finishRefresh()
                    binding.giftOnlinePullrefresh.finishLoadMore()
                    // A successful result is a pair of the page and a more-available flag. second
                    // == true keeps loading open, while false or null marks no more data. A failed
                    // result shows the empty view and disables load more.
                    result.getOrNull()?.also {
                        adapter?.setList(it.first)
                        binding.giftOnlinePullrefresh.setEnableLoadMore(true)
                        binding.giftOnlinePullrefresh.setNoMoreData(it.second != true)
                    } ?: run  {
                        loadingManager?.showEmpty()
                        binding.giftOnlinePullrefresh.setEnableLoadMore(false)
                    }
                })

                // Unlike refresh, a failed load-more keeps the current list and clears the
                // no-more-data state so loading can be retried. A success appends the page.
                vm.loadMoreResultView.observe(viewLifecycleOwner, Observer { result ->
                    binding.giftOnlinePullrefresh.finishRefresh()
                    binding.giftOnlinePullrefresh.finishLoadMore()
                    result.getOrNull()?.also {
                        adapter?.addData(it.first)
                        binding.giftOnlinePullrefresh.setEnableLoadMore(true)
                        binding.giftOnlinePullrefresh.setNoMoreData(it.second != true)
                    } ?: run {
                        binding.giftOnlinePullrefresh.setNoMoreData(false)
                    }
                })
            }
        }
        binding?.also {
            it.includeCurrentItem.root.visibility = View.GONE
            it.clBottom.setBackgroundResource(R.color.color_white_ffffff)
            // The cast requires rvGiftOnline to sit directly in a CoordinatorLayout, otherwise it
            // throws ClassCastException.
            val params = it.rvGiftOnline.layoutParams as CoordinatorLayout.LayoutParams
            params.topMargin = SmartUtil.dp2px(20f)
            it.rvGiftOnline.layoutParams = params
            // Triggers the first load once the observers above are registered.
            refresh()
        }
    }

    override fun createAdapter(): GiftOnlineListAdapter {
        // The click handler reads userClickListener at click time, so reassigning the field later
        // still takes effect.
        return GiftOnlineListAdapter(1) {
            userClickListener.invoke(it)
        }
    }

    override fun loadMore() {
        // Only BizUserInfo entries are passed, as a new filtered list. Elements of other types in
        // onlineUsers are dropped.
        viewModel?.loadMoreOnlineList(listTag, onlineUsers.filterIsInstance<BizUserInfo>())
    }

    override fun refresh() {
        viewModel?.getOnlineList(listTag, onlineUsers.filterIsInstance<BizUserInfo>())
    }

    /**
     * Public entry point that sends the same request as refresh(), for callers outside the
     * fragment.
     */
    fun onRefresh() {
        viewModel?.getOnlineList(listTag, onlineUsers.filterIsInstance<BizUserInfo>())
    }

    override fun onResume() {
        super.onResume()
        // Reports on every resume. userCount and partyDisplayId are read as they are currently
        // set, and are empty strings if never assigned.
        EventAgentWrapper.track(
            "online_page_expo",
            "user_cnt" to userCount,
            "party_id" to listTag,
            "party_display_id" to partyDisplayId
        )
    }
}
