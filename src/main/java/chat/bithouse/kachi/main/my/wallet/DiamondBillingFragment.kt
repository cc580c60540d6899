/*
 * Shows one page-by-page list of Billing records inside a refresh layout. getData always requests
 * offset 0 and replaces the adapter contents. Next-page results are appended by
 * LoadMoreBillingListener, which writes back to offset, adapter and updateLoadState.
 * requestBillingPage builds a DiamondBillingRequest whose billType comes from type and whose
 * lastDataTimestamp comes from the last row already shown. The loadingManager switches between the
 * loading, error, empty and content views depending on whether the adapter already holds rows.
 */
package chat.bithouse.kachi.main.my.wallet

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.AppTimeFormatter
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.kt.loadWithPlaceholder
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.databinding.FragmentCoinsBillingBinding
import chat.bithouse.kachi.payment.data.wallet.Billing
import chat.bithouse.kachi.payment.data.wallet.BillingBean
import chat.bithouse.kachi.payment.request.DiamondBillingRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.BillingRefreshListener
import unnamed.NoOpItemClickListener

class DiamondBillingFragment : BaseFragment() {

    lateinit var binding: FragmentCoinsBillingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCoinsBillingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * This value is set by newInstance. A value of 0 sends billType false, 1 sends true, and any
     * other value sends no request.
     */
    var type: Byte = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLoadingContainer(findView(R.id.feed_lives_container))
        binding.srl.setOnRefreshListener(refreshListener)
        binding.srl.setOnLoadMoreListener(loadMoreListener)
        binding.mList.setLayoutManager(LinearLayoutManager(activity, RecyclerView.VERTICAL, false))
        binding.mList.addItemDecoration(
            GridItemDecoration(0, 0, 0)
        )
        binding.mList.setAdapter(adapter)
        getData()
    }

    /**
     * This field holds the offset returned by the most recent response. It is written here on
     * refresh and by LoadMoreBillingListener on load-more.
     */
    var offset = 0

    val refreshListener = BillingRefreshListener(this)
    val loadMoreListener = BillingRefreshListener(this)

    val adapter: BaseQuickAdapter<Billing, BaseViewHolder> =
        object : BaseQuickAdapter<Billing, BaseViewHolder>(
            R.layout.list_item_diamond_billing,
        ) {
            // Each row shows the title, the formatted time, the balance inserted into the
            // jinbi_zhangdan_yue format string, the raw nums value, and the icon with
            // icon_diamond_item as its placeholder.
            override fun convert(holder: BaseViewHolder, item: Billing) {
                holder.setText(R.id.contentTV, item.title)
                holder.setText(R.id.timeTV, AppTimeFormatter.formatDateTimeFull(item.time))
                holder.setText(
                    R.id.balanceTV,
                    StringUtils.getString(R.string.jinbi_zhangdan_yue, item.balance)
                )
                holder.setText(R.id.moneyTV, "${item.nums}")
                holder.getView<ImageView>(R.id.logoIV)
                    .loadWithPlaceholder(item.icon, R.drawable.icon_diamond_item)
            }
        }.apply {
            setOnItemClickListener(NoOpItemClickListener(1.toByte()))
        }

    fun getData() {
        requestBillingPage(0, object : ModelRequestListener<BillingBean> {
            override fun onError(code: Int, msg: String, info: BizInfo<*>?) {
                // A response can arrive after the view is destroyed. This check stops binding from
                // being touched once that has happened.
                if (view == null) return
                BizUtils.app.apply {
                }
                binding.srl.finishRefresh(false)
                // When rows are already shown, a failure only shows a toast, and an empty msg
                // falls back to wangluo_wu_toast. With no rows, the full error view is shown
                // instead.
                if (adapter.data.isNotEmpty()) {
                    ToastUtils.showText(
                        if (TextUtils.isEmpty(msg)) {
                            StringUtils.getString(R.string.wangluo_wu_toast)
                        } else {
                            msg
                        }
                    )
                } else {
                    loadingManager?.showError()
                }
            }

            override fun onSuccess(info: BizInfo<*>) {
            }

            override fun onData(info: BizInfo<*>) {
                if (view == null) return
                binding.srl.finishRefresh(true)
                // A null payload is treated as an error with code -1 and an empty message. That
                // leads to the fallback toast, or to the error view if the list is empty.
                val data = info.data as BillingBean? ?: run {
                    onError(-1, "", null)
                    return
                }
                loadingManager?.hideContainer()
                offset = data.offset
                // This runs before setList, so during a refresh adapter.data still holds the
                // previous rows when hasData is computed.
                updateLoadState(data)
                if (!data.list.isNullOrEmpty()) {
                    adapter.setList(data.list)
                } else {
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                    loadingManager?.showEmpty()
                }
            }
        })
        // The loading view appears only when there are no rows yet. A pull-to-refresh over
        // existing rows keeps them visible.
        if (adapter.data.isEmpty()) {
            loadingManager?.showLoading()
        }
    }

    fun updateLoadState(bean: BillingBean) {
        // Load-more is enabled if rows are already shown or the new page has items. For example,
        // an empty adapter with an empty bean.list gives false, which disables load-more.
        val hasData = if (adapter.data.isEmpty()) {
            bean.list?.isNotEmpty() ?: false
        } else {
            true
        }
        binding.srl.setEnableLoadMore(hasData)
        binding.srl.setNoMoreData(!bean.hasMore())
    }

    override fun initData() {
        BizUtils.app.apply {
        }
        getData()
    }

    fun requestBillingPage(
        offset: Int,
        listener: ModelRequestListener<BillingBean>
    ) {
        // The first page sends 0. Later pages send the time of the last row shown; for example,
        // offset 20 with a last row time of 1700 sends 1700.
        val lastTimestamp = if (adapter.data.isNotEmpty() && offset != 0) {
            adapter.data.last().time
        } else {
            0L
        }
        when (type) {
            0.toByte() -> {
                DiamondBillingRequest().apply {
                    this.offset = offset
                    lastDataTimestamp = lastTimestamp
                    billType = false
                    this.listener = listener
                    executeRequest(execute())
                }
            }

            1.toByte() -> {
                DiamondBillingRequest().apply {
                    this.offset = offset
                    lastDataTimestamp = lastTimestamp
                    billType = true
                    this.listener = listener
                    executeRequest(execute())
                }
            }
        }
    }

    companion object {

        /**
         * The fragment type is stored directly on the instance, and the arguments are set to an
         * empty Bundle.
         */
        fun newInstance(type: Int): DiamondBillingFragment {
            return DiamondBillingFragment().apply {
                this.type = type.toByte()
                arguments = Bundle()
            }
        }
    }
}
