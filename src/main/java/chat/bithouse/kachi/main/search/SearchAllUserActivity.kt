/*
 * Shows a paged list of users who match a keyword from the launch intent, and mirrors the room
 * search screen. onCreate checks the keyword, attaches the refresh and load-more listeners and the
 * adapter, then runs doSearch from offset 0. Its callback replaces the list or switches to the
 * error or empty view. The stored offset, the adapter and handleUserResult are public, and
 * SearchAllUserLoadMoreListener uses them to append later pages.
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
import chat.bithouse.kachi.main.search.bean.SearchResultUserBean
import chat.bithouse.kachi.main.search.request.SearchUserRequest
import chat.bithouse.kachi.utils.PartyUtils
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.SearchAllUserRefreshListener

/**
 * 搜索全部用户页面
 */
class SearchAllUserActivity : BizBaseActivity(), LoadingManager.LoadingRetryCallback {

    /**
     * Offset sent with the next request; after each response it holds the offset that response
     * returned.
     */
    var offset: Int = DEFAULT_OFFSET
    var refreshLayout: RefreshLayout? = null
    var recyclerView: RecyclerView? = null
    var loadingManager: LoadingManager? = null
    val searchAdapter = SearchResultAdapter()
    /**
     * User taps open UserDetailActivity with the user's uid; a null bean, or one lacking the user
     * or room, is ignored.
     */
    val adapterListener = object :
        SearchResultAdapter.SearchResultAdapterListener {
        override fun onSectionMoreClick(bean: SearchResultItemBean?) {

        }

        override fun onUserClick(bean: SearchResultItemBean?) {
            val user = bean?.user ?: return
            UserDetailActivity.start(this@SearchAllUserActivity, user.uid)
        }

        override fun onRoomClick(bean: SearchResultItemBean?) {
            val room = bean?.room ?: return
            PartyUtils.jumpToRoom(
                this@SearchAllUserActivity,
                room,
                "search_list"
            )
        }
    }
    /**
     * Two separate instances; onCreate attaches the first for pull-to-refresh and the second for
     * load-more.
     */
    val refreshListener = SearchAllUserRefreshListener(this)
    val loadMoreListener = SearchAllUserRefreshListener(this)

    var keyword: String? = ""
    override fun initImmersionBar() {
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(true).init()
    }

    override fun setStatusBarColorResource(resourceId: Int) {
        // Do nothing
    }

    /**
     * Retry restarts at offset 0 because the error view is only shown while no users are listed.
     */
    override fun onRetry() {
        doSearch(DEFAULT_OFFSET, keyword)
    }

    /**
     * Must run before the adapter is changed, since isEmpty is meant to reflect the rows already
     * on screen. For example, an empty adapter plus an empty list disables load more. Five users
     * with more true keep it enabled, and load more is not flagged as finished. A null bean is
     * ignored.
     */
    fun handleUserResult(userListBean: SearchResultUserBean?) {
        if (userListBean != null) {
            refreshLayout?.setEnableLoadMore(!searchAdapter.isEmpty() || !userListBean.list.isNullOrEmpty())
            refreshLayout?.setNoMoreData(!userListBean.more)
        }
    }

    /**
     * 搜索
     * @param offset offset
     * @param keyword keyword
     */
    fun doSearch(offset: Int, keyword: String?) {
        // Each call asks for ten users at the given offset; the callback below replaces the list
        // rather than appending.
        val room = SearchUserRequest()
        room.num = 10
        room.keyword = keyword
        room.offset = offset
        room.listener =
            object : SimpleModelRequestListener<SearchResultUserBean>() {
                // With no rows, the screen switches to the error view, whose retry comes back
                // through onRetry; otherwise the rows stay and a toast shows the server message,
                // or a fallback string.
                override fun onError(errorno: Int, strmsg: String?, rspInfo: BizInfo<*>?) {
                    refreshLayout?.finishRefresh(false)
                    if (searchAdapter.isEmpty()) {
                        loadingManager?.showError()
                    } else {
                        ToastUtils.showText(if (TextUtils.isEmpty(strmsg)) StringUtils.getString(R.string.wangluo_wu_toast) else strmsg)
                    }
                }

                override fun onData(data: BizInfo<*>) {
                    refreshLayout?.finishRefresh(true)
                    loadingManager?.hideContainer()
                    val userListBean = data.data as SearchResultUserBean?
                    if (userListBean == null) {
                        // A null payload goes through the error path with an empty message.
                        onError(-1, "", null)
                        return
                    }
                    this@SearchAllUserActivity.offset = userListBean.offset
                    // 刷新分页信息
                    handleUserResult(userListBean)
                    if (userListBean.list.isNullOrEmpty()) {
                        // Clearing first keeps users from an earlier load out of sight behind the
                        // empty view.
                        searchAdapter.clear()
                        loadingManager?.showEmpty()
                    } else {
                        // 根据数据构造子项
                        val allInfo = ArrayList<SearchResultItemBean>()
                        userListBean.list?.forEach {
                            val info = SearchResultItemBean()
                            // Rows are tagged type 5 with the keyword, as the user load-more
                            // listener also does.
                            info.type = 5
                            info.keywords = this@SearchAllUserActivity.keyword ?: ""
                            info.user = it
                            allInfo.add(info)
                        }
                        searchAdapter.setData(allInfo)
                    }
                }

            }
        room.execute()

        // The loading view is shown only when the list is empty, so pull-to-refresh does not hide
        // current results.
        if (searchAdapter.isEmpty()) {
            loadingManager?.showLoading()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_all)
        val container = findViewById<ViewGroup>(R.id.search_result_container)
        loadingManager?.release()
        // Built before the keyword check so that onDestroy still finds a manager to release when
        // the screen finishes at once.
        loadingManager = LoadingManager(container, this)

        keyword = intent?.getStringExtra("keyword")
        // Closing here means no request is sent for a blank keyword.
        if (TextUtils.isEmpty(keyword)) {
            finish()
            return
        }

        // 设置Topbar
        val topBar = findViewById<TopBarView>(R.id.top_bar)
        topBar?.setTitle(R.string.search_all_title)

        // 设置加载和刷新回调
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
        // Nulled after release, so late request callbacks that use loadingManager with safe calls
        // do nothing.
        loadingManager?.release()
        loadingManager = null
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
