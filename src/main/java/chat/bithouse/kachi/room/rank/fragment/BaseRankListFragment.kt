/*
 * Base class for room ranking list screens. It inflates the list layout, and once the view exists
 * it shows loading, wires the refresh and load-more listeners, and installs a fresh
 * RoomRankListAdapter on a vertical list. Both view callbacks are final, so subclasses change
 * behavior only through setupRefreshAndList and loadData.
 */
package chat.bithouse.kachi.room.rank.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.databinding.FragmentRoomRankListBinding
import chat.bithouse.kachi.room.rank.adapter.RoomRankListAdapter
import unnamed.CallbackDispatcher
import unnamed.TaggedListener

/**
 * 房间排行榜列表抽象类.
 *
 */
abstract class BaseRankListFragment : BaseFragment() {

    var binding: FragmentRoomRankListBinding? = null
    var adapter: RoomRankListAdapter? = null
    var liveId: String = ""

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRoomRankListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRefreshAndList()
    }

    /**
     * Does nothing if the binding is null. Load more is disabled even though its listener is still
     * attached, and each call replaces the adapter, dropping any items the old one held.
     */
    open fun setupRefreshAndList() {
        val binding = this.binding ?: return
        //默认显示loading效果
        setLoadingContainer(binding.loadingView)
        loadingManager?.showLoading()
        val refreshLayout = binding.mSmartRefreshLayout
        //设置刷新回调
        refreshLayout.setOnRefreshListener(refreshListener)
        refreshLayout.setEnableLoadMore(false)
        //设置加载更多回调
        binding.mSmartRefreshLayout.setOnLoadMoreListener(loadMoreListener)

        //设置列表管理器
        binding.mList.layoutManager = LinearLayoutManager(context)
        adapter = RoomRankListAdapter()
        binding.mList.adapter = adapter
    }

    //刷新时回调
    val refreshListener = CallbackDispatcher(this, 2)

    //加载更多时回调
    val loadMoreListener = TaggedListener(18)

    /**
     * 加载数据
     */
    abstract override fun loadData()
}
