/*
 * Shows a pull-to-refresh list of visitor records, and listType decides which list it loads.
 * onViewCreated sets up the refresh layout and the adapter, then observes four LiveData streams
 * from VisitorLogVM. First pages go to refreshList, which replaces the rows, and later pages go to
 * appendList, which adds to them. requestPage picks the view-model loader and also backs reload.
 * Each page arrives as a Result holding the users and a flag that turns load-more on or off.
 */
package chat.bithouse.kachi.main.my.visitor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.databinding.FragmentVisitorLogBinding
import chat.bithouse.kachi.main.my.visitor.adapter.VisitorLogAdapter
import chat.bithouse.kachi.main.my.visitor.vm.VisitorLogVM
import unnamed.VisitorLogRefreshListener

class VisitorLogListFragment : BaseFragment() {

    private var binding: FragmentVisitorLogBinding? = null
    private var adapter: VisitorLogAdapter? = null
    @JvmField var viewModel: VisitorLogVM? = null
    /**
     * A value of 1 calls getVisitorLogList, and any other value calls getMyVisitorLogList. The
     * adapter receives it in onViewCreated, so it must be set before the view is created.
     */
    var listType: Byte = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentVisitorLogBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            initLoadingManager(it.giftOnlineContainer)
            it.pullrefresh.setOnRefreshListener(refreshListener)
            it.pullrefresh.setOnLoadMoreListener(loadMoreListener)
            it.rvVisitorLog.layoutManager = LinearLayoutManager(this.context)
            val adapter = VisitorLogAdapter(listType.toInt())
            this.adapter = adapter
            it.rvVisitorLog.adapter = adapter

        }

        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // while the fragment-scoped view model survives.
        viewModel = ViewModelProvider(this).get(VisitorLogVM::class.java).apply {
            visitorLogs.observe(viewLifecycleOwner, Observer {
                refreshList(it)
            })
            moreVisitorLogs.observe(viewLifecycleOwner, Observer {
                appendList(it)
            })
            myVisitorLogs.observe(viewLifecycleOwner, Observer {
                refreshList(it)
            })
            moreMyVisitorLogs.observe(viewLifecycleOwner, Observer {
                appendList(it)
            })
        }

        requestPage()
    }

    fun requestPage() {
        viewModel?.run {
            if (listType == 1.toByte()) {
                getVisitorLogList()
            } else {
                getMyVisitorLogList()
            }
        }
    }

    override fun reload() {
        requestPage()
    }

    private val refreshListener = VisitorLogRefreshListener(this)
    private val loadMoreListener = VisitorLogRefreshListener(this)

    fun refreshList(result: Result<Pair<List<BizUserInfo>, Boolean>>) {
        binding?.let { binding ->
            binding.pullrefresh.apply {
                // Both indicators are stopped whichever gesture started the load.
                finishRefresh()
                finishLoadMore()
            }
            result.onSuccess { data ->
                if (data?.first?.isEmpty() != false) {
                    // A null or empty first page shows the empty state and disables
                    // pull-to-refresh.
                    loadingManager?.showEmpty()
                    binding.pullrefresh.apply {
                        setEnableRefresh(false)
                    }
                } else {
                    // Replaces the current rows with this page.
                    adapter?.setList(data.first)
                    binding.pullrefresh.apply {
                        setEnableRefresh(true)
                        // second is hasMore: true enables load-more, and false disables it.
                        setEnableLoadMore(data.second)
                    }
                }
            }
            result.onFailure {
                // A failed first page shows the error state and turns off pull-to-refresh.
                loadingManager?.showError()
                binding.pullrefresh.apply {
                    setEnableRefresh(false)
                }
            }
        }

    }

    fun appendList(result: Result<Pair<List<BizUserInfo>, Boolean>>) {
        binding?.let { binding ->
            binding.pullrefresh.apply {
                finishRefresh()
                finishLoadMore()
            }
            result.onSuccess { data ->
                if (data?.first?.isEmpty() != false) {
                    // A null or empty next page ends paging by disabling load-more and keeps the
                    // rows already shown.
                    binding.pullrefresh.apply {
                        setEnableLoadMore(false)
                    }
                } else {
                    // Adds the rows after the existing ones. Load-more then follows the page flag,
                    // for example false after the last page.
                    adapter?.addData(data.first)
                    binding.pullrefresh.apply {
                        setEnableRefresh(true)
                        setEnableLoadMore(data.second)
                    }
                }
            }
            result.onFailure {
                // A failed next page only disables load-more, and the rows already shown stay.
                binding.pullrefresh.apply {
                    setEnableLoadMore(false)
                }
            }
        }
    }


}
