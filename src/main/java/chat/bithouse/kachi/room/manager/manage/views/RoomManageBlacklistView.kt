/*
 * Shows a paged list of users kicked from a room, with their total count. getBlacklist fetches the
 * first page at offset 0 and replaces the list through setData, while getMoreBlacklist fetches
 * from the stored offset and appends. Both read the room id by casting blacklistListener to
 * BlacklistCallback, so that field should be set before any fetch. Each reply stores the server's
 * next offset and updates the load-more and no-more-data flags. The adapter, count and refresher
 * are also changed from outside by the remove-from-blacklist listeners.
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
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.biz.baseui.views.BasePagerView
import chat.bithouse.kachi.room.manager.BlacklistCallback
import chat.bithouse.kachi.room.manager.manage.adapter.RoomManageBlacklistAdapter
import chat.bithouse.kachi.room.manager.manage.bean.RoomAdminsResultBean
import chat.bithouse.kachi.room.request.RoomPunishUsersRequest

import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class RoomManageBlacklistView @JvmOverloads constructor(
   context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): BasePagerView(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * These static helpers forward to private members, so the listeners and Java callers can reach
     * them.
     */
    companion object {
        const val DEFAULT_COUNT: Int = 0

        @JvmStatic
        fun updateBlacklistCount(view: RoomManageBlacklistView, count: Int) {
            view.setBlacklistCount(count)
        }

        @JvmStatic
        fun updateBlacklistData(
            view: RoomManageBlacklistView,
            bean: RoomAdminsResultBean
        ) {
            view.setData(bean)
        }

        @JvmStatic
        fun onLoadMoreRequested(view: RoomManageBlacklistView, layout: SmartRefreshLayout) {
            view.getMoreBlacklist()
        }

        @JvmStatic
        fun onRefreshRequested(view: RoomManageBlacklistView, layout: RefreshLayout) {
            view.getBlacklist()
        }
    }

    private var countText: TextView? = null

    private var recyclerView: RecyclerView? = null

    var adapter: RoomManageBlacklistAdapter? = null

    /**
     * This is the offset for the next page, taken from each reply. Only a fetch reply replaces it;
     * nothing resets it to zero.
     */
    private var offset = 0

    /**
     * This is the total as last shown, and DoRemoveBlacklistListener lowers it by one after each
     * removal.
     */
    var count = DEFAULT_COUNT

    /**
     * When this is null, the room id sent is null; when it is set, it must also be a
     * BlacklistCallback or the cast in each fetch throws.
     */
    var blacklistListener: BlacklistListener? = null

    var refreshLayout: RefreshLayout? = null

    override fun getLayoutId(): Int {
        return R.layout.room_manage_blacklist
    }

    /**
     * Clicks are only reported to the tracking SDK; nothing else happens on a click.
     */
    override fun onClick(v: View?) {
        TrackInstrument.trackViewOnClick(v)
    }

    /**
     * Both refresh and first load go to the first page, offset 0.
     */
    override fun refreshData() {
        getBlacklist()
    }

    override fun loadData() {
        getBlacklist()
    }

    private val blacklistAdapterListener = BlacklistAdapterListener(this)

    /**
     * The cast assumes the layout handed back is the SmartRefreshLayout wired up in init.
     */
    private val viewHelper = OnLoadMoreListener { onLoadMoreRequested(this, it as SmartRefreshLayout) }
    private val stateHelper = OnRefreshListener { onRefreshRequested(this, it) }

    /** Finds the page's views: its count, its pull-to-refresh list of kicked users, each with an undo. */
    init {
        setLoading(findViewById(R.id.manage_blacklist_container))
        countText = findViewById(R.id.tv_blacklist_count)
        refreshLayout = findViewById<SmartRefreshLayout>(R.id.blacklistPullrefresh)?.also {
            it.setOnRefreshListener(stateHelper)
            it.setOnLoadMoreListener(viewHelper)
        }
        // The adapter is created only if the RecyclerView is found; otherwise it stays null and
        // every adapter call below is skipped.
        recyclerView = findViewById<RecyclerView>(R.id.rv_blacklist)?.also { rv ->
            rv.layoutManager = LinearLayoutManager(context)
            adapter = RoomManageBlacklistAdapter().also { it.blacklistListener = blacklistAdapterListener; rv.adapter = it }
        }
    }

    private fun getMoreBlacklist() {

        val listener = object : SimpleModelRequestListener<RoomAdminsResultBean>() {

            override fun onError(
                errorCode: Int,
                errorMessage: String?,
                errorInfo: BizInfo<*>?
            ) {
                // A failed page only ends the spinner, with no toast, and the offset stays
                // unchanged so the next pull asks for the same page.
                refreshLayout?.finishLoadMore(false)
            }

            override fun onData(info: BizInfo<*>) {
                super.onData(info)
                refreshLayout?.finishLoadMore(true)

                // A null body is routed to this listener's onError with code -1, after the spinner
                // has already been closed as a success.
                val bean = info.data as RoomAdminsResultBean?
                if (bean == null) {
                    onError(-1, "", null)
                    return
                }

                this@RoomManageBlacklistView.offset = bean.offset
                updateRefreshState(bean)
                adapter?.addItems(bean.users)
            }
        }

        // This is copied to a local because inside apply an unqualified offset would otherwise
        // resolve to the request's own property.
        val offset = this.offset
        // The room id comes from the manager that owns the listener
        val liveId = (blacklistListener as BlacklistCallback?)?.manager?.liveId
        RoomPunishUsersRequest().apply {
            this.roomId = liveId
            // Both fetches ask for the same type, so they page through one list.
            this.type = "kick"
            this.offset = offset
            this.listener = listener
        }.execute()
    }

    private fun setBlacklistCount(count: Int) {
        this.count = count
        countText?.text = StringUtils.getString(R.string.room_manage_blacklist_count, count)
    }

    private fun setData(data: RoomAdminsResultBean) {
        // The total is set before the empty check, so the server's count shows even when the list
        // is empty.
        setBlacklistCount(data.count)

        val list = data.users
        // For a null or empty list, the empty state is shown and the adapter is left as it was.
        if (list.isNullOrEmpty()) {
            refresher?.setEmptyText(StringUtils.getString(R.string.room_manage_blacklist_empty))
            refresher?.showEmpty()
            return
        }

        adapter?.setData(list)
    }

    private fun getBlacklist() {
        val listener = object : SimpleModelRequestListener<RoomAdminsResultBean>() {

            override fun onError(
                errorCode: Int,
                errorMessage: String?,
                errorInfo: BizInfo<*>?
            ) {
                refreshLayout?.finishRefresh(false)
                val msg = if (TextUtils.isEmpty(errorMessage)) StringUtils.getString(R.string.wangluo_wu_toast) else errorMessage
                // When rows are already shown, the error is only toasted and the rows stay; the
                // error page appears only when the list is empty.
                if (adapter?.isEmpty() != true) {
                    ToastUtils.showText(msg)
                    return
                }
                refresher?.apply {
                    errorText = msg
                    hasErrorText = true
                    errorView?.setErrorText(msg)
                }
                refresher?.showError()
            }

            override fun onData(info: BizInfo<*>) {
                super.onData(info)
                refreshLayout?.finishRefresh(true)

                val bean = info.data as RoomAdminsResultBean?
                if (bean == null) {
                    // The empty message makes onError fall back to the network string.
                    onError(-1, "", null)
                    return
                }
                refresher?.hideContainer()

                this@RoomManageBlacklistView.offset = bean.offset
                // This runs before the new page is set, so updateRefreshState sees the previous
                // rows when it checks isEmpty.
                updateRefreshState(bean)
                updateBlacklistData(this@RoomManageBlacklistView, bean)
            }

        }

        val liveId = (blacklistListener as BlacklistCallback?)?.manager?.liveId
        RoomPunishUsersRequest().apply {
            this.roomId = liveId
            this.type = "kick"
            this.offset = 0
            this.listener = listener
        }.execute()
        // The loading state is shown only when there are no rows to keep on screen during the
        // fetch.
        if (adapter?.isEmpty() == true) {
            refresher?.showLoading()
        }
    }

    /**
     * Load-more is turned off only when the adapter is empty and the reply has no users; for
     * example, an empty adapter with 0 returned users turns it off, while any existing rows keep
     * it on. The no-more-data flag follows the bean's hasMore result.
     */
    fun updateRefreshState(bean: RoomAdminsResultBean?) {

        if (bean == null) {
            return
        }

        refreshLayout?.apply {

            val isLoadMoreEnabled = if (adapter?.isEmpty() == true) !bean.users.isNullOrEmpty() else true
            setEnableLoadMore(isLoadMoreEnabled)
        }

        refreshLayout?.apply {

            setNoMoreData(!bean.hasMore())
        }
    }

    /**
     * This interface declares no members, so the fetches cast the stored listener to
     * BlacklistCallback to reach its manager.
     */
    interface BlacklistListener {


    }
}
