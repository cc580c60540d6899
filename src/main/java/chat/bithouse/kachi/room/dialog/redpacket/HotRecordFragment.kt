/*
 * Shows a refreshable list of red-packet records, and sendRecordMode picks which of two request
 * types loads them. loadData asks for the first page from offset 0. It then replaces the rows or
 * switches to the loading, empty or error state. MoreListListener appends later pages after
 * dropping rows already shown. Both paths store the server's offset in the shared offset field and
 * call updateRefreshState. binding is lateinit, so it must be assigned in onCreateView before any
 * request callback reads it.
 */
package chat.bithouse.kachi.room.dialog.redpacket

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.AppTimeFormatter
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.getLocalizedText
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.databinding.FragmentRedPacketRecordBinding
import chat.bithouse.kachi.room.create.request.RoomHotRecordRequest
import chat.bithouse.kachi.room.create.request.RoomHotSendRecordRequest
import chat.bithouse.kachi.room.data.RoomRedPacketRecord
import chat.bithouse.kachi.room.data.RoomRedPacketRecordBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.HotRecordRefreshListener
import unnamed.ItemClickHandler

class HotRecordFragment : BaseFragment() {

    lateinit var binding: FragmentRedPacketRecordBinding

    /**
     * False uses RoomHotRecordRequest and, on each row, hides the right arrow and shows the right
     * layout. True uses RoomHotSendRecordRequest, shows the arrow and makes the right layout
     * invisible.
     */
    var sendRecordMode = false

    /**
     * Overwritten with the offset the server returns on every successful page, whether it is the
     * first or a later one.
     */
    var offset = 0

    /**
     * Sent as fromId with both request types. It starts empty.
     */
    var caseBy = ""

    private val adapter: BaseQuickAdapter<RoomRedPacketRecord, BaseViewHolder> =
        object : BaseQuickAdapter<RoomRedPacketRecord, BaseViewHolder>(R.layout.list_item_room_hot_record) {
            override fun convert(holder: BaseViewHolder, item: RoomRedPacketRecord) {
                holder.setText(R.id.timeTV, AppTimeFormatter.formatDateTimeFull(item.createdAt))
                holder.setText(R.id.moneyTV, "${item.amount}")
                holder.setText(R.id.receiveAmountTV, item.receiveContent?.getLocalizedText())
                // Coin rows hide the gift icon and show the coin icon. Other rows show the gift
                // icon, loaded from receiveIcon, and leave the coin icon invisible.
                holder.setGone(R.id.giftIconIV, item.isCoins)
                holder.setVisible(R.id.coinsIV, item.isCoins)
                holder.setGone(R.id.rightArrowIV, !sendRecordMode)
                holder.setVisible(R.id.rightLayout, !sendRecordMode)
                holder.getView<ImageView>(R.id.logoIV)
                    .setImageResource(
                        if(item.caseBy == "roomHeatRanking") {
                            R.drawable.icon_room_hot_rank_icon
                        } else {
                            R.drawable.icon_room_hot_icon
                        }
                    )
                holder.getView<ImageView>(R.id.giftIconIV).loadWithDefaults(item.receiveIcon)
            }
        }.apply {
            setOnItemClickListener(ItemClickHandler(this@HotRecordFragment, this, 10))
        }

    val refreshListener = HotRecordRefreshListener(this)
    val loadMoreListener = HotRecordRefreshListener(this)

    /**
     * srl.setEnableLoadMore gets true if any rows exist, either already shown or in this page. srl.setNoMoreData gets the
     * inverse of hasMore.
     */
    fun updateRefreshState(bean: RoomRedPacketRecordBean) {
        binding.srl.setEnableLoadMore(adapter.data.isNotEmpty() || !bean.list.isNullOrEmpty())
        binding.srl.setNoMoreData(!bean.hasMore())
    }

    override fun loadData() {
        // Always starts from offset 0, so a refresh fetches the first page again and does not
        // continue from the stored offset.
        requestRecords(0, object : ModelRequestListener<RoomRedPacketRecordBean> {
            override fun onError(code: Int, msg: String?, info: BizInfo<*>?) {
                binding.srl.finishRefresh(false)
                // The error page appears only when no rows are shown. Otherwise the rows stay, and
                // a toast shows the message or a default network string if the message is empty.
                if (adapter.data.isEmpty()) {
                    loadingManager?.showError()
                } else {
                    ToastUtils.showText(if (TextUtils.isEmpty(msg)) StringUtils.getString(R.string.wangluo_wu_toast) else msg)
                }
            }

            override fun onSuccess(info: BizInfo<*>) {
            }

            override fun onData(info: BizInfo<*>) {
                binding.srl.finishRefresh(true)
                // A null payload goes through onError, so it gets the same error page or toast as
                // a failed request.
                val bean = info.data as RoomRedPacketRecordBean?
                if (bean == null) {
                    onError(-1, "", null)
                    return
                }
                loadingManager?.hideContainer()
                offset = bean.offset
                updateRefreshState(bean)
                // An empty first page clears any old rows and shows the empty state, while a
                // non-empty one replaces the whole list.
                if (bean.list.isNullOrEmpty()) {
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                    loadingManager?.showEmpty()
                } else {
                    adapter.setList(bean.list)
                }
            }

        })
        // The loading state only covers an empty list. A refresh over visible rows relies on the
        // refresh indicator instead.
        if (adapter.data.isEmpty()) {
            loadingManager?.showLoading()
        }
    }

    /**
     * Inside apply, this.offset is the request's field and the bare offset is this parameter, not
     * the fragment's field.
     */
    fun requestRecords(offset: Int, listener: ModelRequestListener<RoomRedPacketRecordBean>) {
        if (!sendRecordMode) {
            RoomHotRecordRequest().apply {
                fromId = ""
                this.offset = offset
                fromId = caseBy
                setListener(listener)
                execute()
            }
        } else {
            RoomHotSendRecordRequest().apply {
                fromId = ""
                this.offset = offset
                fromId = caseBy
                setListener(listener)
                execute()
            }
        }
    }

    override fun initData() {
        BizUtils.getApp()
        loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRedPacketRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLoadingContainer(view.findViewById<ViewGroup>(R.id.feed_lives_container))
        binding.srl.setOnRefreshListener(refreshListener)
        binding.srl.setOnLoadMoreListener(loadMoreListener)
        binding.mList.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.mList.addItemDecoration(GridItemDecoration(0, 0, 0))
        binding.mList.adapter = adapter
        loadData()
    }

    /**
     * Appends a further page. A failure only calls srl.finishLoadMore(false), with no toast and no error page.
     */
    class MoreListListener(private val fragment: HotRecordFragment) :
        ModelRequestListener<RoomRedPacketRecordBean> {
        override fun onError(code: Int, msg: String?, info: BizInfo<*>?) {
            fragment.binding.srl.finishLoadMore(false)
        }

        override fun onSuccess(info: BizInfo<*>) {}
        override fun onData(info: BizInfo<*>) {
            fragment.binding.srl.finishLoadMore(true)
            val bean = info.data as RoomRedPacketRecordBean?
            if (bean == null) {
                onError(-1, "", null)
                return
            }
            // The offset and refresh state are updated before the null-list check, so they change
            // even when the page has no rows.
            fragment.offset = bean.offset
            fragment.updateRefreshState(bean)
            val list = bean.list ?: return
            val adapter: BaseQuickAdapter<RoomRedPacketRecord, BaseViewHolder> = fragment.adapter
            //去重
            val existing = adapter.data
            // A new row counts as a duplicate when its createdAt equals the createdAt of any shown
            // row. For example, shown rows [100, 90] and page [90, 80] collect [90], which leaves
            // [80]. Two different records with the same timestamp are therefore treated as one.
            if (!existing.isNullOrEmpty() && list.isNotEmpty()) {
                val newList: MutableList<RoomRedPacketRecord> = ArrayList()
                for (roomRedPacketRecord in list) {
                    if (existing.isNotEmpty() && roomRedPacketRecord != null) {
                        for (it in existing) {
                            if (it.createdAt == roomRedPacketRecord.createdAt) {
                                newList.add(roomRedPacketRecord)
                                break
                            }
                        }
                    }
                }
                // This removes rows from the bean's own mutable list in place, and does not work
                // on a copy.
                list.removeAll(newList)
            }
            // Appends what is left after the current rows. An empty list adds nothing.
            adapter.addData(list)
        }

    }

}
