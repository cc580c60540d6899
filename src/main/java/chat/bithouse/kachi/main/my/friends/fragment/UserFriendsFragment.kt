/*
 * Shows one user's followings, followers or friends in a pull-to-refresh list, with optional row
 * selection when shown on the room-share page. Lifecycle callbacks call setupList, which wires the
 * list and the selection collectors once per view. They also call loadFriends, which fetches from
 * offset 0 through requestPage and replaces the adapter contents. Load-more replies go through
 * MoreFriendsListener, which appends rows and writes the offset back here. EventBus events for
 * reports, blocks and follow changes edit the matching rows in place. Arguments read in
 * onViewCreated choose the user, the list type and whether the room-share view model is attached.
 */
package chat.bithouse.kachi.main.my.friends.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserFollowersResultInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.event.BlackEvent
import chat.bithouse.kachi.biz.base.event.FollowEvent
import chat.bithouse.kachi.biz.base.event.ReportEvent
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.fragment.IRefresh
import chat.bithouse.kachi.biz.baseui.recyclerview.BottomDecoration
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.biz.user.request.BizUserFollowersRequest
import chat.bithouse.kachi.biz.user.request.BizUserFollowingsRequest
import chat.bithouse.kachi.biz.user.request.BizUserFriendsRequest
import chat.bithouse.kachi.databinding.FragmentMyFriendsTabBinding
import chat.bithouse.kachi.main.my.friends.adapter.MyFriendsAdapter
import chat.bithouse.kachi.main.my.friends.inter.RefreshFriendsListener
import chat.bithouse.kachi.manager.EventBusManager
import chat.bithouse.kachi.room.share.vm.RoomShareVM
import kotlinx.coroutines.flow.collect
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.FriendsRefreshListener
import unnamed.CommonUtils

class UserFriendsFragment : BaseFragment(), IRefresh {
    @JvmField var binding: FragmentMyFriendsTabBinding? = null

    /**
     * Read from the ARG_UID argument. Events whose uid equals this value as a string are ignored,
     * so the viewed user is never removed or updated in their own list.
     */
    private var userId = 0
    var refreshListener: RefreshFriendsListener? = null
    /**
     * Overwritten by every successful reply, both here and in MoreFriendsListener.
     */
    var offset = 0
    /**
     * Selects the request in requestPage and the source string below; only the values 1, 2 and 4
     * match a branch.
     */
    var type: Byte = TYPE_FOLLOWINGS
    private var page: Byte = 1
    /**
     * Set only when page is PAGE_ROOM_SHARE. Otherwise it stays null, so item clicks and both
     * selection collectors do nothing.
     */
    var roomShareVM: RoomShareVM? = null

    /**
     * Keeps setupList from adding listeners, decorations and collectors twice on one view. Both
     * flags are reset in onDestroyView.
     */
    private var initialized = false
    /**
     * Lets onResume load the list only the first time after each view is created.
     */
    private var refreshed = false

    private val friendsAdapterListener by lazy {
        object : MyFriendsAdapter.FriendsAdapterListener {
            /**
             * A type outside the three constants gives an empty source.
             */
            override fun getSource(): String =
                when (this@UserFriendsFragment.type) {
                    TYPE_FOLLOWINGS -> "mine_following_list"
                    TYPE_FOLLOWERS -> "mine_follower_list"
                    TYPE_FRIENDS -> "mine_friends_list"
                    else -> ""
                }
            override fun getPage(): Int =
                this@UserFriendsFragment.page.toInt()
            override fun getType(): Int =
                this@UserFriendsFragment.type.toInt()
        }
    }

    val adapter by lazy {
        MyFriendsAdapter().apply {
            listener = friendsAdapterListener
            onClickItem = { user ->
                roomShareVM?.onClickUser(user)
            }
        }
    }

    private val loadMoreListener = FriendsRefreshListener(this)
    private val pullRefreshListener = FriendsRefreshListener(this)


    /**
     * 屏蔽后将用户从集合中删除，如果集合为空，进行空页面展示
     *
     * @param event ReportEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReportEvent?) {
        if (event != null) {
            removeUser(event.uid)
        }
    }

    /**
     *拉黑用户，移除用户
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BlackEvent?) {
        // A BlackEvent whose event value is 2 leaves the list untouched; any other value removes
        // the user.
        if (event != null) {
            if (event.event != 2) {
                event.uid?.let { removeUser(it) }
            }
        }
    }

    /**
     * Does nothing while the activity is finishing or when the uid is the viewed user's own.
     * Otherwise only the first row with that uid is marked unfollowed and removed, and the empty
     * page appears once no rows remain.
     */
    fun removeUser(uid: String?) {
        if (activity?.isFinishing == true) return
        if (uid != userId.toString()) {
            val list = adapter.items
            if (list != null) {
                val iterator: Iterator<*> = list.iterator()
                var i = 0
                while (iterator.hasNext()) {
                    val bizUserInfo: BizUserInfo = iterator.next() as BizUserInfo
                    if (bizUserInfo.uid == uid) {
                        bizUserInfo.followed = false
                        list.removeAt(i)
                        adapter.notifyItemRemoved(i)
                        if (list.isEmpty()) {
                            loadingManager?.showEmpty()
                        }
                        // the iterator is no longer valid after the removal
                        return
                    }
                    i++
                }
            }
        }
    }

    /**
     * Load-more stays enabled while the list already has rows or the reply brought users. For
     * example, an empty adapter and an empty reply disable it. The no-more-data state follows
     * hasMore.
     */
    fun updateRefreshState(data: BizUserFollowersResultInfo) {
        val binding = this.binding ?: return
        binding.subTabPullrefresh.setEnableLoadMore(!adapter.isEmpty ||
                data.users?.isEmpty() == false)
        binding.subTabPullrefresh.setNoMoreData(!data.hasMore())
    }

    fun loadFriends() {
        val binding = this.binding
        if (binding != null) {
            // Always asks for offset 0, so a successful reply replaces the rows instead of
            // appending to them.
            requestPage(0, object : ModelRequestListener<BizUserFollowersResultInfo> {
                // With no rows, the error page is shown. With rows, they stay and only a toast
                // appears, using the server message or a default string.
                override fun onError(code: Int, msg: String?, bizInfo: BizInfo<*>?) {
                    binding.subTabPullrefresh.finishRefresh(false)
                    if (adapter.isEmpty) {
                        loadingManager?.showError()
                    } else {
                        ToastUtils.showText(if (TextUtils.isEmpty(msg)) StringUtils.getString(R.string.wangluo_wu_toast) else msg)
                    }
                }

                override fun onSuccess(bizInfo: BizInfo<*>) {
                }

                override fun onData(info: BizInfo<*>) {
                    binding.subTabPullrefresh.finishRefresh(true)
                    val data = info.data as? BizUserFollowersResultInfo

                    // A missing payload is routed to onError, which ends the refresh again as
                    // failed.
                    if (data == null) {
                        onError(-1, "", null)
                        return
                    }

                    loadingManager?.hideContainer()
                    offset = data.offset
                    updateRefreshState(data)
                    if (data.users != null && data.users?.isNotEmpty() == true) {
                        adapter.setData(data.users)
                        roomShareVM?.publishSelectedUids()
                    } else {
                        adapter.clear()
                        loadingManager?.showEmpty()
                    }
                }
            })

            // The loading page appears only when nothing is listed yet, so a refresh over existing
            // rows keeps them visible.
            if (adapter.isEmpty) {
                loadingManager?.showLoading()
            }
        }
    }

    /**
     * The page argument is sent as the request offset. A type outside the three constants sends no
     * request, so the listener is never called.
     */
    fun requestPage(page: Int, listener: ModelRequestListener<BizUserFollowersResultInfo>) {
        when (type) {
            TYPE_FRIENDS -> {
                BizUserFriendsRequest().apply {
                    uid = userId
                    offset = page
                    setListener(listener)
                }.execute()
            }
            TYPE_FOLLOWERS -> {
                BizUserFollowersRequest().apply {
                    uid = userId
                    offset = page
                    setListener(listener)
                }.execute()
            }
            TYPE_FOLLOWINGS -> {
                BizUserFollowingsRequest().apply {
                    uid = userId
                    offset = page
                    setListener(listener)
                }.execute()
            }
        }
    }

    fun setupList() {
        val binding = this.binding
        if (binding == null || initialized) {
            return
        }
        initialized = true
        setContainer(findView(R.id.feed_lives_container) as ViewGroup)
        // loadMoreListener is registered for refresh and pullRefreshListener for load-more; both
        // are FriendsRefreshListener instances bound to this fragment.
        binding.subTabPullrefresh.setOnRefreshListener(loadMoreListener)
        binding.subTabPullrefresh.setOnLoadMoreListener(pullRefreshListener)
        binding.rvTabItems.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(GridItemDecoration(0, 0, 0))
            if (page == PAGE_ROOM_SHARE) {
                // Extra bottom space, 95 dp converted to pixels, is added only on the room-share
                // page.
                addItemDecoration(BottomDecoration(dpToPxInt(95)))
            }
            adapter = this@UserFriendsFragment.adapter
        }
        // Mirrors the view model's selected-user set onto the rows. Each row's isCheck becomes
        // true or false to match the set, and only rows whose flag changes are redrawn. Without a
        // view model the safe call skips collection.
        launch({
            roomShareVM?.selectedUsersFlowView?.collect { newSet: Set<BizUserInfo> ->
                val list = adapter.items ?: return@collect
                if (list.isEmpty()) {
                    return@collect
                }

                val newUids: Set<String> = newSet.map { it.uid }.toSet() // 预先转换 HashSet

                for (i in list.indices) {
                    val item = list[i]
                    val shouldCheck = item.uid in newUids
                    if (item.isCheck != shouldCheck) {
                        item.isCheck = shouldCheck
                        adapter.notifyItemChanged(i)
                    }
                }
            }
        }, null)
        // This collector only sets isCheck to true for listed uids. Clearing a check happens only
        // in the collector above.
        launch({
            roomShareVM?.selectedUidsFlowView?.collect { set: List<String> ->
                val list = adapter.items ?: return@collect
                var i = 0
                while (list.isNotEmpty() && i < list.size) {
                    val bizUserInfo = list[i]
                    if (set.contains(bizUserInfo.uid)) {
                        bizUserInfo.isCheck = true
                        adapter.notifyItemChanged(i)
                    }
                    i++
                }
            }
        }, null)
    }

    override fun onInit() {
        // Sets up the list before the first load, so the adapter and container exist when the
        // reply arrives.
        setupList()
        loadFriends()
    }

    override fun onRefresh() {
        // setupList runs first so the refresh listener is attached before autoRefresh is called.
        setupList()
        binding?.rvTabItems?.scrollToPosition(0)
        binding?.subTabPullrefresh?.autoRefresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyFriendsTabBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistration happens here, not in onDestroyView, so events still reach this instance
        // between views. Registration in onViewCreated is guarded because it runs again for each
        // new view.
        EventBusManager.getInstance().eventBus.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting the flags lets the next view run setupList and the first load again. Clearing
        // binding makes methods that read the field, such as updateRefreshState, stop once the
        // view is gone.
        initialized = false
        refreshed = false
        binding = null
    }

    /**
     * 关注用户成功刷新items
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: FollowEvent?) {
        if (activity?.isFinishing == true) return
        if (event != null) {
            // Follow errors are shown only for other users; the viewed user's own follow events
            // are ignored entirely.
            if (event.uid != userId.toString()) {
                if (event.errno != 0) {
                    val errMsg = event.errMsg
                    ToastUtils.showText(if (TextUtils.isEmpty(errMsg)) StringUtils.getString(R.string.wangluo_wu_toast) else errMsg)
                    return
                }
                val list = adapter.items
                if (list != null) {
                    var i = 0
                    while (list.isNotEmpty() && i < list.size) {
                        val item = list[i]
                        if (item.uid == event.uid) {
                            // Any event value other than 1 marks the row unfollowed.
                            item.followed = event.event == 1
                            when (event.event) {
                                // followed
                                1 -> {
                                    list.set(i, item)
                                    adapter.notifyItemChanged(i)
                                    if (null != refreshListener) {
                                        refreshListener!!.onRefreshFriends()
                                    }
                                }
                                // unfollowed
                                2 -> {
                                    // On the followers tab the row stays with followed set to
                                    // false. On the other tabs the row is removed, and the empty
                                    // page appears if it was the last one. Either way the method
                                    // returns after the first match.
                                    if (type == TYPE_FOLLOWERS) {
                                        list.set(i, item)
                                        adapter.notifyItemChanged(i)
                                        return
                                    } else {
                                        list.removeAt(i)
                                        adapter.notifyItemRemoved(i)
                                        if (list.isEmpty()) {
                                            loadingManager?.showEmpty()
                                        }
                                        return
                                    }
                                }
                            }
                        }
                        i++
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setupList()
        // Loads only once per view; later resumes only make sure setup has run.
        if (!refreshed) {
            refreshed = true
            loadFriends()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Argument values override the fields set by newInstance and fall back to the current
        // field values when a key is missing. page and type are narrowed to Byte.
        arguments?.let {
            userId = it.getInt(ARG_UID, userId)
            page = it.getInt(ARG_PAGE, page.toInt()).toByte()
            type = it.getInt(ARG_TYPE, type.toInt()).toByte()
        }
        if (page == PAGE_ROOM_SHARE) {
            activity?.let {
                roomShareVM =
                    CommonUtils.getViewModel(it, RoomShareVM::class.java) // Activity 范围获取 VM，保证 VM 数据共享
            }
        }
        if (!EventBusManager.getInstance().eventBus.isRegistered(this)) {
            EventBusManager.getInstance().eventBus.register(this)
        }
    }

    override fun onLoadMore() {
        // Load-more here restarts from offset 0 through loadFriends, replacing the rows, and then
        // scrolls back to the top.
        setupList()
        loadFriends()
        binding?.rvTabItems?.scrollToPosition(0)
    }

    /**
     * Types 1, 2 and 4 pick the request in requestPage. Page 3 is the room-share mode, which
     * attaches the view model and adds the bottom gap.
     */
    companion object {
        private const val TYPE_FOLLOWINGS: Byte = 1
        private const val TYPE_FOLLOWERS: Byte = 2
        private const val TYPE_FRIENDS: Byte = 4
        private const val PAGE_ROOM_SHARE: Byte = 3
        private const val ARG_UID = "uid"
        private const val ARG_PAGE = "page"
        private const val ARG_TYPE = "type"

        /**
         * type and page are narrowed to a Byte, so only values in -128..127 keep their value; all
         * three values are set on fields and also carried in the attached Bundle.
         */
        fun newInstance(type: Int, page: Int, userId: Int): UserFriendsFragment {
            return UserFriendsFragment().apply {
                this.userId = userId
                this.page = page.toByte()
                this.type = type.toByte()
                arguments = Bundle().apply {
                    putInt(ARG_UID, userId)
                    putInt(ARG_PAGE, page)
                    putInt(ARG_TYPE, type)
                }
            }
        }
    }
}
