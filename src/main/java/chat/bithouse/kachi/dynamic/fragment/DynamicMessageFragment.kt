/*
 * Shows a list of dynamic messages filtered by type, loaded through a view model that is queried
 * with a filter name and a session id. The view collects the view model's public events. Each
 * event first ends any loading, refresh or load-more indicator, then replaces the list, appends to
 * it, or shows the error or empty view. Pull-to-refresh and load-more stay disabled until the
 * first successful result arrives.
 */
package chat.bithouse.kachi.dynamic.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.databinding.FragmentDynamicMessageListBinding
import chat.bithouse.kachi.dynamic.adapter.DynamicMessageAdapter
import chat.bithouse.kachi.dynamic.vm.DynamicMessageStatus
import chat.bithouse.kachi.dynamic.vm.DynamicMessageVM
import unnamed.DynamicMessageRefreshListener
import unnamed.ItemClickHandler

class DynamicMessageFragment : BaseFragment() {
    private var binding: FragmentDynamicMessageListBinding? = null
    private var adapter: DynamicMessageAdapter? = null
    @JvmField var viewModel: DynamicMessageVM? = null


    /**
     * Numeric filter code that is turned into a filter name on each load. Codes outside 1 to 4
     * fall back to "all".
     */
    var filterType: Byte = 1
    var sessionId = ""
    /**
     * Reloads from scratch with the current filter and session id. Results come back through the
     * events collected in onViewCreated, not from this call.
     */
    override fun loadData() {
        loadingManager?.hideLoadingContainer()
        loadingManager?.showLoading()
        // 1 = all, 2 = like, 3 = comment, 4 = gift
        val filter = when (filterType.toInt()) {
            1 -> {
                "all"
            }
            2 -> {
                "like"
            }
            3 -> {
                "comment"
            }
            4 -> {
                "gift"
            }
            else -> {
                "all"
            }
        }
        viewModel?.getDynamicMessage(filter, sessionId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDynamicMessageListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must be assigned before the collector below and the first request run,
        // because both read it through this nullable field.
        viewModel = ViewModelProvider(this).get(DynamicMessageVM::class.java)

        binding?.apply {
            setLoadingContainer(container)
            loadingManager?.loadingContainer?.setBackgroundColor(Color.WHITE)
            // Both gestures start disabled and are switched on by the first success, so the user
            // cannot refresh or page before any data has loaded.
            pullrefresh.setEnableRefresh(false)
            pullrefresh.setEnableLoadMore(false)
            pullrefresh.setOnRefreshListener(refreshListener)
            pullrefresh.setOnLoadMoreListener(loadMoreListener)
            rvDynamicMessage.apply {
                layoutManager = LinearLayoutManager(this@DynamicMessageFragment.context)
                adapter = DynamicMessageAdapter().apply {
                    setOnItemClickListener(
                        ItemClickHandler(
                            this,
                            this@DynamicMessageFragment,
                            7
                        )
                    )
                    // The same adapter instance is also stored in the fragment's field, which the
                    // event handler uses to clear and append items.
                    this@DynamicMessageFragment.adapter = this
                }
            }

            this@DynamicMessageFragment.launch({
                // Every event hides the loading container and ends both pull gestures before its
                // kind is checked.
                viewModel?.publicEvents?.collect {
                    loadingManager?.hideLoadingContainer()
                    pullrefresh.finishLoadMore()
                    pullrefresh.finishRefresh()
                    when (it) {
                        is DynamicMessageStatus.DynamicMessageFail -> {
                            // A failed page append leaves the current list in place. Only a failed
                            // full load shows the error view.
                            if (!it.loadMore) {
                                loadingManager?.showError()
                            }
                        }
                        is DynamicMessageStatus.DynamicMessageSuccess -> {
                            pullrefresh.setEnableRefresh(true)
                            pullrefresh.setEnableLoadMore(true)
                            with(it) {
                                // A result that is not a page append replaces the list. For
                                // example, a refresh that returns 5 messages clears the old items
                                // and then adds those 5.
                                if (!loadMore) {
                                    adapter?.data?.clear()
                                    adapter?.notifyDataSetChanged()
                                }
                                adapter?.addData(messages)
                                // When hasMore is false, the list is marked as having no further
                                // pages.
                                pullrefresh.setNoMoreData(!hasMore)
                                // An empty result shows the empty view only on a full load. An
                                // empty extra page leaves the list unchanged.
                                if (messages.isEmpty() && !loadMore) {
                                    loadingManager?.showEmpty()
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }, null)
        }
        // Initial request, which repeats the filter mapping from loadData.
        loadingManager?.showLoading()
        val filter = when (filterType.toInt()) {
            1 -> {
                "all"
            }
            2 -> {
                "like"
            }
            3 -> {
                "comment"
            }
            4 -> {
                "gift"
            }
            else -> {
                "all"
            }
        }
        viewModel?.getDynamicMessage(filter, sessionId)
    }

    /**
     * Two separate listener objects of the same type, each built around this fragment.
     */
    private val refreshListener = DynamicMessageRefreshListener(this)
    private val loadMoreListener = DynamicMessageRefreshListener(this)




}
