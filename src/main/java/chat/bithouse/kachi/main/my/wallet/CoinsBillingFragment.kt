/*
 * Shows one page of coin billing records, income or expense by isExpense, in a refreshable list.
 * Each load sends a CoinsBillingRequest; its listener then writes back into this fragment's
 * binding, adapter, offset and load state, so binding must exist before any response arrives.
 * loadData always asks for offset 0 through CoinsBillingDataListener, which replaces the list.
 * requestBilling also sends the time of the last shown record when the offset is not 0 and rows
 * exist.
 */
package chat.bithouse.kachi.main.my.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.databinding.FragmentCoinsBillingBinding
import chat.bithouse.kachi.payment.data.wallet.Billing
import chat.bithouse.kachi.payment.data.wallet.BillingBean
import chat.bithouse.kachi.payment.request.CoinsBillingRequest
import unnamed.CoinsBillingRefreshListener

class CoinsBillingFragment : BaseFragment() {

    // 是否为支出页
    var isExpense = false

    /**
     * Set from each response's offset by the listeners.
     */
    var offset = 0

    lateinit var binding: FragmentCoinsBillingBinding

    /**
     * Shared with the listeners, which replace, clear or append its rows.
     */
    val adapter = CoinsBillingAdapter()

    init {
        adapter.setOnItemClickListener { adapter, view, position ->
            // ignore
        }
    }

    val refreshListener = CoinsBillingRefreshListener(this)

    val loadMoreListener = CoinsBillingRefreshListener(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCoinsBillingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContainer(findView(R.id.feed_lives_container) as ViewGroup)
        binding.srl.setOnRefreshListener(refreshListener)
        binding.srl.setOnLoadMoreListener(loadMoreListener)
        binding.mList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.mList.addItemDecoration(GridItemDecoration(0, 0, 0))
        binding.mList.adapter = adapter
        loadData()
    }

    fun updateLoadState(data: BillingBean) {
        // Load-more is enabled when rows are already shown or this response has rows, so a first
        // load with no rows leaves it off.
        binding.srl.setEnableLoadMore(!adapter.data.isEmpty() || !data.list.isNullOrEmpty())
        // When the response reports no further pages, the footer shows no more data.
        binding.srl.setNoMoreData(!data.hasMore())
    }

    fun requestBilling(offset: Int, modelListener: ModelRequestListener<BillingBean>) {
        // Stays 0 for a first page or an empty list; otherwise it is the time of the last shown
        // record, so with offset 20 and a last record at time T, the request carries 20 and T.
        var lastDataTimestamp: Long = 0
        if (!adapter.data.isEmpty() && offset != 0) {
            lastDataTimestamp = (adapter.data.last() as Billing).time
        }
        // 收入（false）和支出（true）区分
        if (isExpense) {
            val request = CoinsBillingRequest()
            request.offset = offset
            request.lastDataTimestamp = lastDataTimestamp
            request.billType = true
            request.listener = modelListener
            request.execute()

        } else {
            val request = CoinsBillingRequest()
            request.offset = offset
            request.lastDataTimestamp = lastDataTimestamp
            request.billType = false
            request.listener = modelListener
            request.execute()
        }
    }

    /**
     * Always asks for the first page; the loading view appears only when no rows are shown, so a
     * reload keeps the current rows visible.
     */
    override fun loadData() {
        requestBilling(0, CoinsBillingDataListener(this))
        if (adapter.data.isEmpty()) {
            loadingManager?.showLoading()
        }
    }

    override fun onFirstVisible() {
        loadData()
    }
}
