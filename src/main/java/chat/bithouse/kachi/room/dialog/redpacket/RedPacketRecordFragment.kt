/*
 * Shows a paged list of the current user's red packet records: those sent when type is 1, and
 * those received otherwise. loadRecords fetches the first page from offset 0 and replaces the
 * adapter's rows. GetMoreListListener appends later pages and drops any record whose creation time
 * is already listed. Both paths store the server's returned offset in the shared offset field and
 * call updateListState, which sets the refresh layout's load-more and no-more-data flags. The same
 * type value filters the request and picks the labels and visible views for each row.
 */
package chat.bithouse.kachi.room.dialog.redpacket

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.AppTimeFormatter
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.databinding.FragmentRedPacketRecordBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.room.create.request.RoomRedPacketRecordRequest
import chat.bithouse.kachi.room.data.RoomRedPacketRecord
import chat.bithouse.kachi.room.data.RoomRedPacketRecordBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.ItemClickHandler
import unnamed.RedPacketRecordRefreshListener

class RedPacketRecordFragment : BaseFragment() {
    lateinit var binding: FragmentRedPacketRecordBinding
    /**
     * Selects the list: 1 means sent records and any other value means received ones; it is also
     * sent to the request as fromUser.
     */
    var type: Byte = 0

    val refreshListener: RedPacketRecordRefreshListener =
        RedPacketRecordRefreshListener(this)
    /**
     * Paging cursor that each page response overwrites with its own offset.
     */
    var offset = 0
    val adapter = object :
        BaseQuickAdapter<RoomRedPacketRecord, BaseViewHolder>(R.layout.list_item_red_packet_record) {
        // The sent list shows the arrow and hides the receive-amount row, and the received list
        // does the opposite, because setGone hides a view when its flag is true.
        override fun convert(holder: BaseViewHolder, item: RoomRedPacketRecord) {
            holder.setText(
                R.id.contentTV,
                when (type) {
                    1.toByte() -> "Send"
                    else -> "Get"
                }
            )
            holder.setText(
                R.id.timeTV,
                AppTimeFormatter.formatDateTimeFull(item.createdAt)
            )
            holder.setText(R.id.moneyTV, item.amount.toString())
            holder.setText(R.id.receiveAmountTV, item.receiveAmount.toString())
            holder.setGone(R.id.arrowIV, type != 1.toByte())
            holder.setGone(R.id.receiveLL, type == 1.toByte())
        }
    }
    val loadMoreListener = RedPacketRecordRefreshListener(this)

    init {
        // The handler is built with the adapter and this fragment, so a click can reach the
        // clicked record and the fragment.
        adapter.setOnItemClickListener(
            ItemClickHandler(
                adapter,
                this,
                12.toByte()
            )
        )
    }

    /**
     * Updates the refresh layout from a loaded page of records.
     */
    fun updateListState(info: RoomRedPacketRecordBean) {
        // true when there is anything to show, either already listed or just loaded
        val showHeader = when {
            // A new page that is empty still leaves load-more enabled while earlier rows are
            // listed; only an empty list together with an empty page (false) disables it.
            adapter.data.isNotEmpty() -> {
                true
            }
            !info.list.isNullOrEmpty() -> {
                true
            }
            else -> {
                false
            }
        }
        binding.srl.setEnableLoadMore(showHeader)

        // hasMore comes from the response, so the footer shows no-more-data as soon as the server
        // reports the last page.
        binding.srl.setNoMoreData(!info.hasMore())
    }

    /**
     * Loads the first page of records.
     */
    fun loadRecords() {
        val req = RoomRedPacketRecordRequest().apply {
            // Always restarts from the first page, whatever cursor an earlier load-more left.
            offset = 0
            fromUser = this@RedPacketRecordFragment.type
            listener = object : ModelRequestListener<RoomRedPacketRecordBean> {
                override fun onData(info: BizInfo<*>) {
                    binding.srl.finishRefresh(true)
                    val data =
                        info.data as RoomRedPacketRecordBean? ?: return onError(-1, "", null)
                    loadingManager?.hideContainer()
                    this@RedPacketRecordFragment.offset = data.offset
                    updateListState(data)
                    adapter.run {
                        if (!data.list.isNullOrEmpty()) {
                            this.setList(data.list)
                        } else {
                            // An empty first page clears rows left over from earlier loads before
                            // showing the empty state, so stale records never stay under it.
                            this.data.clear()
                            this.notifyDataSetChanged()
                            loadingManager?.showEmpty()
                        }
                    }
                }

                override fun onSuccess(info: BizInfo<*>) {

                }

                override fun onError(code: Int, errmsg: String?, data: BizInfo<*>?) {
                    binding.srl.finishRefresh(false)
                    // A failure over an existing list keeps the rows and only shows a toast; the
                    // full error view appears only when nothing is listed.
                    if (adapter.data.isEmpty()) {
                        loadingManager?.showError()
                    } else {
                        ToastUtils.showText(if (TextUtils.isEmpty(errmsg)) StringUtils.getString(R.string.wangluo_wu_toast) else errmsg)
                    }
                }
            }
        }
        req.execute()
        // The loading view is shown only for an empty list, so a pull-to-refresh keeps the current
        // rows visible.
        if (adapter.data.isEmpty()) {
            loadingManager?.showLoading()
        }
    }

    override fun initData() {
        BizUtils.app.run {
            loadRecords()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRedPacketRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading container is registered before the first loadRecords call below.
        setLoadingContainer(view.findViewById<ViewGroup>(R.id.feed_lives_container))
        binding.srl.run {
            setOnRefreshListener(refreshListener)
            setOnLoadMoreListener(loadMoreListener)
        }
        binding.mList.run {
            layoutManager = LinearLayoutManager(
                activity,
                LinearLayoutManager.VERTICAL,
                false
            )
            addItemDecoration(
                GridItemDecoration(
                    0,
                    0,
                    0
                )
            )
        }
        binding.mList.adapter = adapter

        // Each time the view is created, one exposure event is logged, and which one depends on
        // the list type.
        if (type == 1.toByte()) {
            EventAgentWrapper.track("red_envelope_give_list_expo")
        } else {
            EventAgentWrapper.track("red_envelope_grab_list_expo", "red_envelope_type" to "1")
        }

        loadRecords()
    }

    class GetMoreListListener constructor(private val fragment: RedPacketRecordFragment) :
        ModelRequestListener<RoomRedPacketRecordBean> {
        override fun onData(info: BizInfo<*>) {
            fragment.binding.srl.finishLoadMore(true)
            // Any failure here only ends the load-more animation. The fragment's offset and rows
            // stay as they were, so a retry asks for the same page.
            val data = info.data as RoomRedPacketRecordBean? ?: return onError(-1, "", null)
            fragment.offset = data.offset
            fragment.updateListState(data)
            val dataList = data.list ?: return
            val adapterData: List<RoomRedPacketRecord> = fragment.adapter.data
            // Example: the listed records have createdAt 100 and 90, and the page brings 90 and
            // 80. Record 90 is dropped, so only 80 is appended.
            if (adapterData.isNotEmpty() && dataList.isNotEmpty()) {
                val needRemoveItems = ArrayList<RoomRedPacketRecord>()
                for (dataItem in dataList) {
                    if (!adapterData.isNullOrEmpty() && dataItem != null) {
                        for (findDataIdx in adapterData) {
                            // Two different records with the same creation time also count as
                            // duplicates, so the new one is discarded.
                            if (findDataIdx.createdAt == dataItem.createdAt) {
                                needRemoveItems.add(dataItem)
                                break
                            }
                        }
                    }
                }
                // drop records already listed, matched by creation time
                dataList.removeAll(needRemoveItems)
            }
            // A null list returned above without appending, but the offset and list state were
            // still updated.
            fragment.adapter.addData(dataList)
        }

        override fun onSuccess(info: BizInfo<*>) {

        }

        override fun onError(code: Int, errmsg: String?, data: BizInfo<*>?) {
            fragment.binding.srl.finishLoadMore(false)
        }
    }
}
