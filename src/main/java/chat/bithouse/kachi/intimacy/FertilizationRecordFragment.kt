/*
 * Shows fertilization records in a refreshable list. onViewCreated wires the refresh and load-more
 * listeners, the layout manager and the adapter, then loadData requests the first page.
 * FertilizationRecordDataListener handles that response by writing offset and calling
 * updateRefreshState; FertilizationRecordMoreListener does the same for later pages and appends
 * rows. binding is set in onCreateView, before any listener reads it.
 */
package chat.bithouse.kachi.intimacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.databinding.FragmentFertilizationRecordBinding
import chat.bithouse.kachi.intimacy.bean.TreeFertilizeRecordBean
import chat.bithouse.kachi.intimacy.request.IntimateTreeFertilizeRecordRequest
import unnamed.FertilizationRecordRefreshListener

class FertilizationRecordFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; the request listeners read it, so it must exist before any
     * response arrives.
     */
    lateinit var binding: FragmentFertilizationRecordBinding
    val adapter = FertilizationRecordAdapter()
    val refreshListener = FertilizationRecordRefreshListener(this)
    val loadMoreListener = FertilizationRecordRefreshListener(this)
    /**
     * Sent as the request's treeId by loadData.
     */
    var requestOffset: Int = 0
    /**
     * 刷新+加载更多时，分页请求的偏移量(服务端，只有偏移量)
     */
    var offset: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding = FragmentFertilizationRecordBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading manager must exist before loadData, which calls showLoading on it.
        initLoadingManager(findView(R.id.feed_lives_container) as ViewGroup)
        binding.apply {
            srl.setOnRefreshListener(refreshListener)
            srl.setOnLoadMoreListener(loadMoreListener)
            mList.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            mList.addItemDecoration(
                GridItemDecoration(
                    0,
                    0,
                    0
                )
            )
            mList.adapter = adapter
        }
        loadData()
    }
    fun updateRefreshState(response: TreeFertilizeRecordBean) {
        // Load-more stays enabled once rows exist; with no rows, it is enabled only if the
        // response brought records. For example, an empty adapter plus an empty response list
        // disables load-more. The no-more-data flag follows the response's hasMore.
        binding.srl.setEnableLoadMore(if (adapter.data.isEmpty())
            !(response.list.isNullOrEmpty()) else
                true)
        binding.srl.setNoMoreData(!response.hasMore())
    }


    /**
     * Each call builds a new listener and always asks for offset 0, the first page. The loading
     * view is shown only when there are no rows, so a refresh keeps the old rows visible.
     */
    override fun loadData() {
        val listener = FertilizationRecordDataListener(this)
        val request = IntimateTreeFertilizeRecordRequest()
        request.treeId = requestOffset
        request.offset = 0
        request.listener  = listener
        request.execute()
        if (adapter.data.isEmpty()) loadingManager?.showLoading()
    }

    /**
     * The reload action simply requests the first page again.
     */
    override fun onReload() {
        BizUtils.app.run {
        }
        loadData()
    }
}
