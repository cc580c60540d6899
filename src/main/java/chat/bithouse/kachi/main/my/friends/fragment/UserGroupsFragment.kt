/*
 * Shows a paged list of groups for one user, with pull-to-refresh and load-more driven by a
 * refresh layout. onViewCreated reads the user id and type from the arguments, wires up the list
 * and adapter, then loads page 0. Refresh reloads page 0, and load-more requests from the offset
 * stored by the last successful response. A first page replaces the adapter data, while later
 * pages are appended after dropping groups whose group_id already appears in the list. Requests
 * are sent only when friendsType is 3; for any other type no callback runs, and the loading state
 * stays as it was.
 */
package chat.bithouse.kachi.main.my.friends.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.main.my.friends.BizUserGroupsRequest
import chat.bithouse.kachi.main.my.friends.BizUserGroupsResultInfo
import chat.bithouse.kachi.main.my.friends.adapter.UserGroupsAdapter
import chat.bithouse.kachi.main.search.bean.BizGroupInfo

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class UserGroupsFragment: BaseFragment() {
    /**
     * The user whose groups are listed; compared with the current uid to choose the relation
     * string.
     */
    var userId = 0
    private var refreshLayout: RefreshLayout? = null
    private var recyclerView : RecyclerView? = null
    private var adapter: UserGroupsAdapter? = null
    /**
     * Offset for the next load-more request, overwritten by every successful response, first page
     * or later.
     */
    private var offset = 0
    /**
     * Defaults to 3, the only value for which requestGroups sends anything; onViewCreated may
     * override it from the arguments.
     */
    var friendsType = 3
    private val refreshListener = OnRefreshListener {
        loadFirstPage()
    }
    private val loadMoreListener = OnLoadMoreListener {
        loadMore(offset)
    }
    private val adapterListener = object : UserGroupsAdapter.AdapterListener {

        override fun getType(): String {
            // Compares as strings, so a userId of 42 matches a uid of "42" and yields the own-list
            // value.
            return if (TextUtils.equals(BizUtils.getUid(), userId.toString())) "my_relationship_group_list" else "other_relationship_group_list"
        }
    }

    private fun addGroups(groups: ArrayList<BizGroupInfo>?) {
        if (groups == null) return
        // The incoming page is filtered in place before it is appended, so rows already shown are
        // not added again.
        adapter?.addData(removeExistingGroups(groups))?: return
    }

    /**
     * Mutates and returns the same list it was given; returns it unchanged when there is no
     * adapter or the current data is null or empty.
     */
    private fun removeExistingGroups(groups: ArrayList<BizGroupInfo>?): ArrayList<BizGroupInfo>? {
        if (adapter == null) {
            return groups
        }
        val currentList: MutableList<BizGroupInfo> = adapter!!.data ?: return groups
        if (currentList.isEmpty()) {
            return groups
        }
        if (groups != null && !groups.isEmpty()) {
            // 收集即将删除的元素（避免ConcurrentModificationException）
            val toRemove = ArrayList<BizGroupInfo>()
            // Each incoming item is checked against every current item by group_id, so the work
            // grows with the size of both lists.
            for (tempInfo in groups) {
                if (containsGroup(tempInfo, currentList)) {
                    toRemove.add(tempInfo)
                }
            }
            // 批量删除旧数据
            groups.removeAll(toRemove)
        }
        return groups
    }

    private fun requestGroups(offset: Int, listener: ModelRequestListener<BizUserGroupsResultInfo>) {
        // requests are only sent while the type is 3
        if (friendsType == 3) {
            BizUserGroupsRequest.create()
                .setUserId(userId)
                .setOffset(offset)
                .setListener(listener)
                .send()
        }

    }

    fun updateRefreshState(resultInfo: BizUserGroupsResultInfo?) {
        if (resultInfo == null) return
        // Load-more stays enabled if the list already has rows or this page brought any; an empty
        // adapter with an empty page disables it.
        refreshLayout?.setEnableLoadMore(
            (adapter?.isDataEmpty() != true || resultInfo.getList().isNullOrEmpty().not())
        )
        // hasMore() false puts the layout into its no-more-data state; a later response with
        // hasMore() true clears that state.
        refreshLayout?.setNoMoreData(!resultInfo.hasMore())
    }

    fun loadFirstPage() {
        requestGroups(0, object : ModelRequestListener<BizUserGroupsResultInfo> {
            override fun onFailure(errCode: Int, errMsg: String?,response: BizInfo<BizUserGroupsResultInfo?>?) {
                if (BizUtils.isDebug()) {
                    "getFriends:onFailure:errCode:$errCode errMsg:$errMsg"
                }
                refreshLayout?.finishRefresh(false)
                // The full-screen error appears only when nothing is shown. Otherwise the rows
                // stay and a toast appears, using a default string when errMsg is empty.
                if (adapter?.isDataEmpty() == true) {
                    loadingManager.showError()
                } else {
                    ToastUtils.show(if (TextUtils.isEmpty(errMsg)) StringUtils.getString(R.string.HQ) else errMsg)
                }
            }

            override fun onResponse(response: BizInfo<BizUserGroupsResultInfo?>?) {
                refreshLayout?.finishRefresh(true)
                // A response without data is handled as a failure with code -1 and an empty
                // message. An empty list then shows the error view, otherwise the default toast.
                val resultInfo = response?.data ?: return onFailure(-1, "", null)
                loadingManager.showContent()
                // The offset is taken from the server result, not computed from the list size.
                offset = resultInfo.getOffset()
                updateRefreshState(resultInfo)
                showGroups(resultInfo)
            }

            override fun onCache(response: BizInfo<BizUserGroupsResultInfo?>?) {
            }
        })
        // The loading view appears only when the list is empty, so a refresh over existing rows
        // keeps them visible.
        if (adapter?.isDataEmpty() == true)  {
            loadingManager.showLoading()
        }
    }

    fun loadMore(offset: Int) {
        requestGroups(offset, object : ModelRequestListener<BizUserGroupsResultInfo> {
            override fun onFailure(errCode: Int, errMsg: String?,response: BizInfo<BizUserGroupsResultInfo?>?) {
                if (BizUtils.isDebug()) {
                    "getMoreFriends:onFailure:errCode:$errCode errMsg:$errMsg"
                }
                refreshLayout?.finishLoadMore(false)
            }

            override fun onResponse(response: BizInfo<BizUserGroupsResultInfo?>?) {
                if (BizUtils.isDebug()) {
                    "getMoreFriends:onResponse:data:" + response?.data
                }
                refreshLayout?.finishLoadMore(true)

                // Null data goes to this listener's onFailure, which only finishes load-more as
                // failed.
                val resultInfo = response?.data ?: return onFailure(-1, "", null)
                // Qualified because the offset parameter shadows the field.
                this@UserGroupsFragment.offset = resultInfo.getOffset()
                updateRefreshState(resultInfo)
                addGroups(resultInfo.getList())
            }
            override fun onCache(response: BizInfo<BizUserGroupsResultInfo?>?) {
            }
        })
    }

    /**
     * Matches by group_id string equality; a null info or an empty list returns false.
     */
    fun containsGroup(
        info: BizGroupInfo?,
        groups: List<BizGroupInfo>
    ): Boolean {
        if (groups.isEmpty()) {
            return false
        }
        if (info == null) {
            return false
        }
        for (tempInfo in groups) {
            if (TextUtils.equals(tempInfo.group_id, info.group_id)) {
                return true
            }
        }
        return false
    }

    fun showGroups(resultInfo: BizUserGroupsResultInfo?) {
        // A missing or empty first page clears the rows and shows the empty view.
        if (resultInfo == null || resultInfo.getList().isNullOrEmpty()) {
            adapter?.clearData()
            loadingManager.showEmpty()
            return
        }
        // Replaces rather than appends, so a refresh drops every page loaded before it.
        adapter?.data=resultInfo.getList()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.y7, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Argument values take precedence over the fields; the fields act as defaults when a
            // key is absent.
            userId = it.getInt(ARG_UID, userId)
            friendsType = it.getInt(ARG_FRIENDS_TYPE, friendsType)
        }
        setLoadingContainer(findView(R.id.Ae))
        refreshLayout = findView(R.id.HO)
        refreshLayout?.setOnRefreshListener(refreshListener)
        refreshLayout?.setOnLoadMoreListener(loadMoreListener)

        recyclerView = findView(R.id.uJ)
        recyclerView?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        recyclerView?.addItemDecoration(GridItemDecoration(0, 0, 0, 0))
        // The listener is attached before the adapter reaches the list, so no row can be clicked
        // without a relation source.
        adapter = UserGroupsAdapter().apply {
            listener = adapterListener
        }
        recyclerView?.adapter = adapter
        // The first load runs on every view creation, including when the view is recreated.
        loadFirstPage()
    }

    override fun onReload() {
        super.onReload()
        // A reload starts again from page 0, the same path as pull-to-refresh.
        loadFirstPage()
    }

    companion object {
        const val TAG = "UserGroupsFragment"
        private const val ARG_UID = "uid"
        private const val ARG_FRIENDS_TYPE = "friends_type"

        /**
         * userId and friendsType are set on fields and also carried in the attached bundle.
         */
        fun newInstance(friendsType: Int, uid: Int) : UserGroupsFragment {
            val fragment = UserGroupsFragment()
            fragment.userId = uid
            fragment.friendsType = friendsType
            val bundle = Bundle()
            bundle.putInt(ARG_UID, uid)
            bundle.putInt(ARG_FRIENDS_TYPE, friendsType)
            // The bundle carries both values through fragment recreation, when onViewCreated reads
            // them back.
            fragment.arguments = bundle
            return fragment
        }
    }
}
