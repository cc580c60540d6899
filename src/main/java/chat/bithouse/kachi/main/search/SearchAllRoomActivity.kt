/*
 * Shows a paged list of rooms that match a keyword taken from the launch intent. onCreate reads
 * the keyword, wires the refresh layout, list and adapter, then calls doSearch with offset 0. The
 * doSearch callback replaces the adapter contents and switches between the loading, error and
 * empty views. The returned offset, the adapter and handleRoomResult are public, and the room
 * load-more listener in this package uses them to append later pages.
 */
package chat.bithouse.kachi.main.search

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.baseui.LoadingManager
import chat.bithouse.kachi.biz.baseui.views.TopBarView
import chat.bithouse.kachi.main.my.GridItemDecoration
import chat.bithouse.kachi.main.my.UserDetailActivity
import chat.bithouse.kachi.main.search.adapter.SearchResultAdapter
import chat.bithouse.kachi.main.search.bean.SearchResultItemBean
import chat.bithouse.kachi.main.search.bean.SearchResultRoomBean
import chat.bithouse.kachi.main.search.request.SearchRoomRequest
import chat.bithouse.kachi.utils.PartyUtils
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.SearchRoomRefreshListener

class SearchAllRoomActivity : BizBaseActivity(), LoadingManager.LoadingRetryCallback {

    /**
     * Paging position for the next request; it starts at 0 and is then overwritten with the offset
     * each response carries.
     */
    var offset: Int = DEFAULT_OFFSET
    var refreshLayout: RefreshLayout? = null
    var recyclerView: RecyclerView? = null
    var loadingManager: LoadingManager? = null

    var keyword: String? = ""

    val searchAdapter = SearchResultAdapter()
    /**
     * Taps with a null bean, or a bean without the needed user or room, are ignored; room taps go
     * through PartyUtils with the source tag search_list.
     */
    val adapterListener = object :
        SearchResultAdapter.SearchResultAdapterListener {
        override fun onSectionMoreClick(bean: SearchResultItemBean?) {

        }

        override fun onUserClick(bean: SearchResultItemBean?) {
            val user = bean?.user ?: return
            UserDetailActivity.start(this@SearchAllRoomActivity, user.uid)
        }

        override fun onRoomClick(bean: SearchResultItemBean?) {
            val room = bean?.room ?: return
            PartyUtils.jumpToRoom(
                this@SearchAllRoomActivity,
                room,
                "search_list"
            )
        }
    }

    val refreshListener = SearchRoomRefreshListener(this)
    val loadMoreListener = SearchRoomRefreshListener(this)

    override fun initImmersionBar() {
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(true).init()
    }

    override fun setStatusBarColorResource(resourceId: Int) {
        // Do nothing
    }

    /**
     * Restarts from the first page rather than the stored offset, since the error view only
     * appears while the list is empty.
     */
    override fun onRetry() {
        doSearch(DEFAULT_OFFSET, keyword)
    }

    /**
     * Sets the paging flags from a response and is called before the adapter changes, so isEmpty
     * reflects the rows already shown. For example, with an empty adapter and zero rooms, load
     * more is disabled; with ten rooms and more false, it stays enabled but is marked as having no
     * more data. A null bean changes nothing.
     */
    fun handleRoomResult(roomBean: SearchResultRoomBean?) {
        if (roomBean != null) {
            refreshLayout?.setEnableLoadMore(!searchAdapter.isEmpty() || !roomBean.list.isNullOrEmpty())
            refreshLayout?.setNoMoreData(!roomBean.more)
        }
    }


    /**
     * Asks for one page of ten rooms starting at offset; this callback treats the result as a
     * fresh list and replaces the adapter contents.
     */
    fun doSearch(offset: Int, keyword: String?) {
        val room = SearchRoomRequest()
        room.num = 10
        room.keyword = keyword
        room.offset = offset
        room.listener = object : SimpleModelRequestListener<SearchResultRoomBean>() {
            // With nothing listed, the screen switches to the error view; with results shown, they
            // are kept and a toast shows the server message, or a fallback string if that message
            // is empty.
            override fun onError(errorno: Int, strMsg: String?, rspInfo: BizInfo<*>?) {
                refreshLayout?.finishRefresh(false)
                if (searchAdapter.isEmpty()) {
                    loadingManager?.showError()
                } else {
                    ToastUtils.showText(if (TextUtils.isEmpty(strMsg)) StringUtils.getString(R.string.wangluo_wu_toast) else strMsg)
                }
            }

            override fun onData(data: BizInfo<*>) {
                refreshLayout?.finishRefresh(true)
                loadingManager?.hideContainer()
                val roomBean = data.data as SearchResultRoomBean?
                if (roomBean == null) {
                    // A missing payload is treated as an error with an empty message, so the
                    // fallback toast text is used.
                    onError(-1, "", null)
                    return
                }
                this@SearchAllRoomActivity.offset = roomBean.offset
                // 刷新分页信息
                handleRoomResult(roomBean)
                if (roomBean.list.isNullOrEmpty()) {
                    // Cleared so rows shown before this refresh do not stay under the empty view.
                    searchAdapter.clear()
                    loadingManager?.showEmpty()
                } else {
                    // 根据数据构造子项
                    val allInfo = ArrayList<SearchResultItemBean>()
                    roomBean.list?.forEach {
                        val info = SearchResultItemBean()
                        // Each room is wrapped with type 2 and the current keyword, the same way
                        // the load-more listener builds rows.
                        info.type = 2
                        info.keywords = this@SearchAllRoomActivity.keyword ?: ""
                        info.room = it
                        allInfo.add(info)
                    }
                    searchAdapter.setData(allInfo)
                }
            }

        }
        room.execute()
        // Loading is shown only when nothing is listed, so a refresh over existing results keeps
        // them visible.
        if (searchAdapter.isEmpty()) {
            loadingManager?.showLoading()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_all)
        val container = findViewById<ViewGroup>(R.id.search_result_container)
        loadingManager?.release()
        // Created before the keyword check, so onDestroy has a manager to release even when the
        // screen closes at once.
        loadingManager = LoadingManager(container, this)

        keyword = intent?.getStringExtra("keyword")
        // A missing or empty keyword closes the screen before any listener or request is set up.
        if (TextUtils.isEmpty(keyword)) {
            finish()
            return
        }

        // 设置Topbar
        val topBar = findViewById<TopBarView>(R.id.top_bar)
        topBar?.setTitle(R.string.search_all_title)

        // 设置加载回调
        refreshLayout = findViewById<View>(R.id.search_pullrefresh) as RefreshLayout?
        refreshLayout?.setOnRefreshListener(refreshListener)
        refreshLayout?.setOnLoadMoreListener(loadMoreListener)

        // 设置列表
        recyclerView = findViewById(R.id.rv_search_result)
        recyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView?.addItemDecoration(GridItemDecoration())
        searchAdapter.listener = adapterListener
        recyclerView?.adapter = searchAdapter

        // 开始搜索
        doSearch(offset, keyword)

    }

    override fun onDestroy() {
        loadingManager?.release()
        loadingManager = null
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
