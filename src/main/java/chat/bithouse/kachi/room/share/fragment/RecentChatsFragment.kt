/*
 * Shows the recent chat partners a room can be shared with. On view creation it takes BizIM's
 * conversations, drops any whose userId is in the filter list, and asks RoomShareVM to load
 * profiles for the first 100. Two coroutines collect the view model's flows: one fills the adapter
 * or shows the empty state, the other copies the selected users onto each item's check flag.
 * Clicks go to the view model, and check flags are written only from its selection flow.
 */
package chat.bithouse.kachi.room.share.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.recyclerview.BottomDecoration
import chat.bithouse.kachi.biz.im.BizIM
import chat.bithouse.kachi.databinding.FragmentRoomRecentChatsBinding
import chat.bithouse.kachi.main.my.friends.adapter.MyFriendsAdapter
import chat.bithouse.kachi.room.share.vm.RoomShareVM
import unnamed.CommonUtils

class RecentChatsFragment : BaseFragment() {

    companion object {
        const val PAGE_RECENT_CHATS: Int = 3
    }

    private var shareVM: RoomShareVM? = null

    private var binding: FragmentRoomRecentChatsBinding? = null

    private var friendsAdapter: MyFriendsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = FragmentRoomRecentChatsBinding.inflate(inflater, container, false)
        binding = view
        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If activity is null, shareVM stays null, so both collectors below end at once and no
        // profiles are requested.
        activity?.let { activity ->
            shareVM = CommonUtils.getViewModel(activity, RoomShareVM::class.java)
        }

        binding?.let { binding ->
            context?.let { context ->
                setLoadingContainer(binding.clRoot)

                friendsAdapter = MyFriendsAdapter().apply {
                    listener = object : MyFriendsAdapter.FriendsAdapterListener {
                        override fun getSource(): String = "RecentChats"

                        // The adapter listener reports this fragment's companion constant as its
                        // page.
                        override fun getPage(): Int = PAGE_RECENT_CHATS

                        override fun getType(): Int = 1
                    }
                    onClickItem = { userInfo ->
                        shareVM?.onClickUser(userInfo)
                    }
                }

                binding.rvContent.layoutManager = LinearLayoutManager(context)
                binding.rvContent.adapter = friendsAdapter
                binding.rvContent.addItemDecoration(BottomDecoration(95.dpToPxInt()))
            }
        }

        // 监听 选中用户列表 同步到 adapter
        launch {
            shareVM?.selectedUsersFlowView?.collect { selectedUsers ->
                // 选中的 用户 同步到 adapter, 更新选中状态

                friendsAdapter?.let { adapter ->
                    val items = adapter.items
                    // When no profiles are loaded yet, this selection emission is skipped and is
                    // not stored.
                    if (items.isNullOrEmpty()) {
                        return@collect
                    }

                    // The uids go into a set so each item costs one lookup; for example, if the
                    // selection is {a} and the items are [a, b] with b checked, a becomes checked,
                    // b unchecked, and rows 0 and 1 are notified.
                    val ids = selectedUsers.map {
                        it.uid
                    }.toSet()

                    items.forEachIndexed { index, any ->
                        any as BizUserInfo

                        val select = ids.contains(any.uid)

                        // Only rows whose flag actually flips are rebound.
                        if (any.isCheck != select) {
                            any.isCheck = select

                            adapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }

        // 监听 用户 资料列表 变化
        launch {
            shareVM?.userInfoResultFlowView?.collect { result ->
                if (result.isSuccess) {
                    val userInfoList = result.getOrThrow()

                    // The container is hidden first; an empty list then goes to the empty view,
                    // and a non-empty one hides the loading view and replaces the adapter data.
                    loadingManager?.hideContainer()

                    if (userInfoList.isEmpty()) {
                        showEmptyRecords()
                    } else {
                        loadingManager?.hideLoadingContainer()

                        friendsAdapter?.setData(userInfoList)
                    }
                }

                // A failed result shows the same empty state as a result with no records.
                if (result.exceptionOrNull() != null) {
                    showEmptyRecords()
                }
            }
        }

        // The filter ids are copied into a hash set so the filter below checks membership quickly.
        val filterUserIds = BizIM.getInstance().filterUserIds.toHashSet()

        val conversations = BizIM.getInstance().conversations

        val filtered = conversations.filter {
            // 不能在 过滤列表
            !filterUserIds.contains(it.userId)
        }

        // The method returns before showLoading, so no spinner appears when nothing is left.
        if (filtered.isEmpty()) {
            showEmptyRecords()
            return
        }

        loadingManager?.showLoading()
        shareVM?.loadUserInfoByIds(
            filtered.take(100)
                .joinToString(",") {
                    it.userId
                }
        )
    }

    /**
     * Both the empty-result case and the failure case end here, showing the empty view with the
     * empty-record string.
     */
    private fun showEmptyRecords() {
        loadingManager?.hideContainer()
        loadingManager?.showEmpty()
        loadingManager?.setEmptyText(StringUtils.getString(R.string.fenxiang_jilu_kong))
    }
}
