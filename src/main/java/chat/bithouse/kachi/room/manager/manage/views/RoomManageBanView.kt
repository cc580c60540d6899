/*
 * Shows the room's silenced users in a pull-to-refresh list with paging. loadData and reload call
 * getBanned, which always requests offset 0 and replaces the list and the count. Pulling up calls
 * getMoreBanned, which requests the offset stored from the last reply and appends the results.
 * Both requests pass each reply through updateLoadState to set the footer and no-more state. The
 * unmute listeners update adapter, refresher and bannedCount from outside this view, and every
 * request reads its live id by casting banListener to BanCallback.
 */
package chat.bithouse.kachi.room.manager.manage.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogParams
import chat.bithouse.kachi.biz.baseui.views.BasePagerView
import chat.bithouse.kachi.room.manager.BanCallback
import chat.bithouse.kachi.room.manager.manage.adapter.RoomManageBannedAdapter
import chat.bithouse.kachi.room.manager.manage.adapter.RoomManageBannedAdapterListener
import chat.bithouse.kachi.room.manager.manage.bean.RoomAdminBean
import chat.bithouse.kachi.room.manager.manage.bean.RoomAdminsResultBean
import chat.bithouse.kachi.room.request.RoomPunishUsersRequest
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

class RoomManageBanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BasePagerView(context, attrs, defStyle), View.OnClickListener {

    private var bannedCountView: TextView? = null
    private var refreshLayout: RefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    var adapter: RoomManageBannedAdapter? = null
    /**
     * Offset for the next load-more request, taken from each reply's offset; getBanned sends
     * DEFAULT_OFFSET but still overwrites this value.
     */
    private var offset: Int = DEFAULT_OFFSET
    private val bannedAdapterListener = object : RoomManageBannedAdapterListener {
        override fun removeBanned(user: RoomAdminBean?) {
            if (user == null) return

            val tipDialogListener = RemoveBannedTipListener(this@RoomManageBanView, user)
            val dialogParams = TipDialogParams(
                tipsId = R.string.room_manage_remove_banned_tips,
                bottomOne = R.drawable.selector_wonderful_btn_bg,
                colorBtnTxtOne = R.color.white_ff,
                bottomTwo = R.drawable.selector_muted_btn_bg,
                colorBtnTxtTwo = R.color.color_foreground,
                okId = R.string.cancel,
                closeId = R.string.biz_sure,
                listener = tipDialogListener
            )
            val dialog = TipDialog(context)
            dialog.listener = tipDialogListener
            dialog.show()
            dialog.contentView?.setText(dialogParams.tipsId)
        }

    }
    /**
     * The count is stored even before bannedCountView is found; the label is rewritten only when
     * that view exists.
     */
    var bannedCount = 0
        set(count) {
            field = count
            if (bannedCountView == null) return
            bannedCountView?.text = StringUtils.getString(R.string.room_manage_banned_count, count)
        }
    /**
     * Both listeners ignore the layout argument: a pull restarts from offset 0, while a load-more
     * continues from offset.
     */
    private val refreshListener = { _: RefreshLayout -> getBanned() }
    private val loadMoreListener = { _: SmartRefreshLayout -> getMoreBanned() }

    var banListener: BanListener? = null

    override fun getLayoutId(): Int {
        return R.layout.room_manage_ban
    }

    override fun loadData() {
       getBanned()
    }

    private fun getBanned() {
        val listener = object : SimpleModelRequestListener<RoomAdminsResultBean>() {
            override fun onError(code: Int, message: String?, info: BizInfo<*>?) {
                // Every failure ends the refresh spinner. When there are no rows, the error fills
                // the page through refresher; when rows are on screen, they stay and only a toast
                // appears.
                refreshLayout?.finishRefresh(false)
                var msg = message
                if (TextUtils.isEmpty(msg)) {
                    msg = StringUtils.getString(R.string.wangluo_wu_toast)
                }
                if (adapter?.isEmpty == true) {
                    refresher?.let {
                        it.errorText = msg
                        it.hasErrorText = true
                        it.errorView?.setErrorText(msg)
                    }
                    refresher?.showError()
                    return
                }
                ToastUtils.showText(msg)
            }

            override fun onData(info: BizInfo<*>?) {
                refreshLayout?.finishRefresh(true)
                // A null payload is routed to onError with an empty message, so the network
                // fallback text is shown.
                val data = info?.data as RoomAdminsResultBean?
                if (data == null) {
                    onError(-1, "", null)
                    return
                }
                // showContent runs first so that setData can still switch to the empty state.
                // updateLoadState runs before setData, so it sees the old rows: a refresh over a
                // non-empty list keeps load-more enabled even when the new page has no users.
                refresher?.showContent()
                offset = data.offset
                updateLoadState(data)
                setData(data)
            }
        }
        val roomId = (banListener as BanCallback?)?.manager?.liveId
        val request = RoomPunishUsersRequest()
        request.roomId = roomId
        // The silence type selects muted users; getMoreBanned sends the same type.
        request.type = "silence"
        request.offset = DEFAULT_OFFSET
        request.listener = listener
        request.execute()
        // show loading only while the list has nothing to display
        if (adapter?.isEmpty == true) {
            refresher?.showLoading()
        }
    }

    /**
     * Fetches the page at the stored offset and appends it. Errors only stop the footer spinner,
     * with no message, and bannedCount is not touched.
     */
    private fun getMoreBanned() {
        val listener = object : SimpleModelRequestListener<RoomAdminsResultBean>() {
            override fun onError(code: Int, message: String?, info: BizInfo<*>?) {
                refreshLayout?.finishLoadMore(false)
            }

            override fun onData(info: BizInfo<*>?) {
                refreshLayout?.finishLoadMore(true)
                val data = info?.data as RoomAdminsResultBean?
                if (data == null) {
                    onError(-1, "", null)
                    return
                }
                offset = data.offset
                updateLoadState(data)
                adapter?.addItems(data.users)
            }
        }
        // Read at send time. offset changes only when a reply arrives, so a second load sent
        // before then repeats this offset.
        val currentOffset = offset
        val roomId = (banListener as BanCallback?)?.manager?.liveId
        val request = RoomPunishUsersRequest()
        request.roomId = roomId
        request.type = "silence"
        request.offset = currentOffset
        request.listener = listener
        request.execute()
    }

    /** Finds the page's views: its count, its pull-to-refresh list of muted users, each with an undo. */
    init {
        setLoading(findViewById(R.id.manage_banned_container))
        bannedCountView = findViewById(R.id.tv_banned_count)
        refreshLayout = findViewById<SmartRefreshLayout>(R.id.banPullrefresh)?.also {
            // refreshListener and loadMoreListener are declared above init, so they are already
            // assigned when registered here.
            it.setOnRefreshListener(refreshListener)
            // The cast fits the layout to loadMoreListener's SmartRefreshLayout parameter.
            it.setOnLoadMoreListener { layout -> loadMoreListener(layout as SmartRefreshLayout) }
        }
        recyclerView = findViewById<RecyclerView>(R.id.rv_banned)?.also { rv ->
            rv.layoutManager = LinearLayoutManager(context)
            // Rows report through a BannedAdapterListener bound to this view.
            adapter = RoomManageBannedAdapter().also { it.bannedListener = BannedAdapterListener(this); rv.adapter = it }
        }
    }

    override fun reload() {
        getBanned()
    }

    override fun onClick(v: View?) {

    }

    /**
     * The count is set even for an empty page. A null or empty users list shows the empty state
     * and returns without calling adapter.setData.
     */
    private fun setData(data: RoomAdminsResultBean) {
        // set data count
        val count = data.count
        bannedCount = count
        // set data admins list
        val admins = data.users
        if (admins == null || admins.isEmpty()) {
            refresher?.setEmptyText(StringUtils.getString(R.string.room_manage_banned_empty))
            refresher?.showEmpty()
            return
        }
        adapter?.setData(admins)
    }

    /**
     * Load-more is disabled only when the adapter has no rows and the reply has no users: a first
     * load with 0 users hides the footer, while one with 5 users keeps it. No-more-data is the
     * inverse of the reply's more flag.
     */
    fun updateLoadState(data: RoomAdminsResultBean?) {
        if (data == null) return
        // update refreshLayout
        refreshLayout?.let {
            // Copied to a local so the null check smart-casts the mutable property.
            val adapter = adapter
            var isShowFooter = true
            if (adapter != null && adapter.isEmpty) {
                val users = data.users
                if (users == null || users.isEmpty()) {
                    isShowFooter = false
                }
            }
            it.setEnableLoadMore(isShowFooter)
        }
        // set refreshLayout no more data
        refreshLayout?.let {
            val haseMore = data.hasMore()
            it.setNoMoreData(!haseMore)
        }
    }

    companion object {

        /**
         * First-page offset sent by every refresh.
         */
        const val DEFAULT_OFFSET = 0
    }

    /**
     * Has no members; the live id is read by casting an instance to BanCallback.
     */
    interface BanListener {

    }

}
